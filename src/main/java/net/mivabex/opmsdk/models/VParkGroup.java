package net.mivabex.opmsdk.models;

/**
 * The park a saved mission event belongs to; the app reads nothing of it.
 */
public class VParkGroup {
}
