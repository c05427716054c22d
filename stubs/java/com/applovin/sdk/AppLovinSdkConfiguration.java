// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration: holds nothing.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
