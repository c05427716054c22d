// Stand-in for the AppLovin MAX SDK's MaxAd: an ad with no members used here.
package com.applovin.mediation;

public interface MaxAd {
}
