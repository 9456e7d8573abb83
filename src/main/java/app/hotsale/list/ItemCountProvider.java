/*
 * Reports how many items something holds, through one getter.
 */
package app.hotsale.list;

public interface ItemCountProvider {

	int getItemCount();

}
