/*
 * Declares an empty final class with no members.
 */
package com.jalrator.android.framework.ui.viewpager;

public final class EmptyHolderB {
}
