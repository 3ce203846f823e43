/*
 * Implements every listener callback as a no-op, so callers override only the ones they need.
 */
package com.elbevik.kmapi.km_bluetooth;

public class KmbluetoothAdapter implements Kmbluetooth.KmbluetoothListener {
  @Override
  public void onConnected() {}
  
  @Override
  public void onWriteSuccess() {}
  
  @Override
  public void onError(String error) {}
}
