/*
 * Has no fields, so only its type carries meaning to a receiver.
 */
package com.pririvel.seller.event;

public class SwitchPositionEvent {
}
