/*
 * One page of groups plus the token for requesting the next page; the constructor stores its
 * arguments unchanged.
 */
package line.response;

import java.util.List;

public class GetGroupsResponse {
    public List groups;
    public String nextPageRequestToken;

    public GetGroupsResponse(List join, String str) {
        this.groups = join;
        this.nextPageRequestToken = str;
    }

    @Override
    public String toString() {
        return "GetFriendsResponse{groups=" + this.groups + ", nextPageRequestToken='" + this.nextPageRequestToken + "'}";
    }
}
