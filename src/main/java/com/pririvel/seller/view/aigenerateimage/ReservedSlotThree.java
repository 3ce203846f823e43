/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.pririvel.seller.view.aigenerateimage;

public final class ReservedSlotThree {}
