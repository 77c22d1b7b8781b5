package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad type (ad service, not rebuilt).
 */
public interface Ad {
}
