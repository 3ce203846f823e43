/*
 * Declares a class with no fields or methods, so an instance carries no data beyond its type.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

public class OrderPlacementSettingEvent {
}
