/*
 * Holds a named group of ServiceData entries with a name, a value string and two lists of the same
 * element type. Only one list is filled per reply and the other stays null, so code reading it
 * must pick the field that matches the reply it parsed.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * A titled group of services. The group list comes in services, the single-group reply in service.
 */
public class ServiceFuncData {
    private String name;
    private String value;
    private List<ServiceData> services;
    private List<ServiceData> service;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<ServiceData> getServices() {
        return services;
    }

    public void setServices(List<ServiceData> services) {
        this.services = services;
    }

    public List<ServiceData> getService() {
        return service;
    }

    public void setService(List<ServiceData> service) {
        this.service = service;
    }
}
