// Stand-in for the AMap SDK (com.amap.api), whose search service needs its own server.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
