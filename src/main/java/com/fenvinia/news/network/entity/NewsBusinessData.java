package com.fenvinia.news.network.entity;

/**
 * Business list reply. Nothing reads its content yet, so it declares no fields.
 */
public class NewsBusinessData {
}
