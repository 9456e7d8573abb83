/*
 * Page commands that the dialog implements and hands to each page view.
 */
package app.goods.booktrail;

public interface PageNavigator {

    void previousPage();

    void onPageDismissed();

    void nextPage();

    void onPageReset();
}
