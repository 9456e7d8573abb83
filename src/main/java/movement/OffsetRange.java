package movement;

/** One coordinate (an edge of a box) with the range it may take. */
public interface OffsetRange {
    int getMin();

    int getMax();

    int getPosition();

    void setPosition(int position);
}
