package sdk

/** What the application hands to SdkContext.init; SdkContext.getProvider gives it back to the SDK. */
interface SdkProvider
