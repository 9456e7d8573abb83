/*
 * One page of friends plus the token to pass back for the next page; toString prints both fields.
 */
package line.response;

import java.util.List;

public class GetFriendsResponse {
    public List friends;
    public String nextPageRequestToken;

    public GetFriendsResponse(List friends, String str) {
        this.friends = friends;
        this.nextPageRequestToken = str;
    }

    @Override
    public String toString() {
        return "GetFriendsResponse{friends=" + this.friends + ", nextPageRequestToken='" + this.nextPageRequestToken + "'}";
    }
}
