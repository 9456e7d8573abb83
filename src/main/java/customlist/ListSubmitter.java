/*
 * Receives each new combined row list built by ItemPositionHelper.
 */
package customlist;

import java.util.List;

public interface ListSubmitter {
    void submit(List<? extends Object> list);
}
