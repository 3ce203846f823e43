/*
 * Empty final class that declares no constants, fields or methods.
 */
package com.jalrator.android.framework.data;

public final class ConstantsHolderA {
}
