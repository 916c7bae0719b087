// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration (com.applovin.sdk): a type only.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
