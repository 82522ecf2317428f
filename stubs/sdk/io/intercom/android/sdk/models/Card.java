// Stand-in for Intercom's card model (io.intercom.android:intercom-sdk), part of the support-chat
// stand-in (see Intercom). The app uses it only as a parameter type.
package io.intercom.android.sdk.models;

public class Card {
}
