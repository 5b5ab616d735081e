package com.jalvirex.garlalin.sz.service_broadcast;

/**
 * The network connection that owns a ConnectHandler.
 */
interface NetConnect {
}
