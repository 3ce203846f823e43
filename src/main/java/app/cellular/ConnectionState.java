/*
 * Names the five states a connection can report, including a busy state.
 */
package app.cellular;

public enum ConnectionState {
    Connecting,
    Connected,
    Reconnecting,
    Disconnected,
    ConnectBusy
}
