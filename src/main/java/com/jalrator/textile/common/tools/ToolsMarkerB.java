package com.jalrator.textile.common.tools;

/**
 * An empty final class with no members.
 */
public final class ToolsMarkerB {
}
