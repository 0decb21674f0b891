package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's location callback (the SDK is not served).
 */
public abstract class BDAbstractLocationListener {
    /** Receives a location result. */
    public abstract void onReceiveLocation(BDLocation location);

    /** Receives diagnostic messages; the stand-in sends none. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
