/*
 * Android activity whose behavior all comes unchanged from Capacitor's BridgeActivity.
 */
package com.norvimex.app;

import com.getcapacitor.BridgeActivity;

/**
 * Empty body: no lifecycle method is overridden.
 */
public class MainActivity extends BridgeActivity {}
