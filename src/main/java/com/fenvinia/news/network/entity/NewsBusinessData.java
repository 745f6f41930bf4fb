package com.fenvinia.news.network.entity;

/**
 * Business list reply: the same v3/api/articles answer as a news column's.
 */
public class NewsBusinessData extends NewsMainData {
}
