/*
 * Empty final class with no members, constants or behavior defined.
 */
package com.jalrator.android.framework.data;

public final class ConstantsHolderB {
}
