package unnamed;

/**
 * Where a paged list stands, as the last page's answer said.
 */
public class PagingState {

    /** Whether the platform has more pages after the last one loaded. */
    public boolean more;

    public boolean hasMore() {
        return more;
    }

    public boolean isComplete() {
        return !more;
    }
}
