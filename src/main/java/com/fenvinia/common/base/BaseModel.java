package com.fenvinia.common.base;

/**
 * Base of the modules' network models (NetWorkModel). It holds no state: each model method builds
 * its request from RetrofitClient and returns the Observable without subscribing.
 */
public class BaseModel {

    public BaseModel() {
    }
}
