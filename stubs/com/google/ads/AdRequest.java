/*
 * Stand-in for the legacy AdMob ad request: it carries nothing, since no ad is fetched.
 */
package com.google.ads;

/**
 * Empty here; AdMob's request also carries options such as test devices.
 */
public class AdRequest {
}
