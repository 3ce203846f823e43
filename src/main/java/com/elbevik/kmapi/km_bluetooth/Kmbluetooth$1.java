package com.elbevik.kmapi.km_bluetooth;

/**
 * run has no body, so scheduling this has no effect.
 */
class Kmbluetooth$1 implements Runnable {
  @Override
  public void run() {}
}
