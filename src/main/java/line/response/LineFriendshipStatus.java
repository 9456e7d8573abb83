/*
 * Holds one boolean saying whether a friend relationship exists, and compares instances by that
 * value alone.
 */
package line.response;

public class LineFriendshipStatus {
    public boolean friendFlag;

    public LineFriendshipStatus(boolean friendFlag) {
        this.friendFlag = friendFlag;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.friendFlag == ((LineFriendshipStatus) obj).friendFlag;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // true hashes to 1 and false to 0, which keeps hashing consistent with equals, since
        // equals compares only friendFlag.
        return this.friendFlag ? 1 : 0;
    }

    @Override // java.lang.Object
    public String toString() {
        return "LineFriendshipStatus{friendFlag=" + this.friendFlag + '}';
    }
}
