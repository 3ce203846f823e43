/*
 * A mutable named status whose value starts at -1 until a check updates it.
 */
package power.dialog;

public final class StatusItem {

    public String name;

    public int status = -1;
}
