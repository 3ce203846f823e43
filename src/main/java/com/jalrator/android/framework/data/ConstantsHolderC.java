/*
 * Empty final class; it defines no fields, constants or methods.
 */
package com.jalrator.android.framework.data;

public final class ConstantsHolderC {
}
