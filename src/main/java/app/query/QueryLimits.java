package app.query;

/** The LIMIT clauses the makeup SDK's queries take. */
public final class QueryLimits {
    /** At most one row. */
    public static final String SINGLE_ROW = "1";

    private QueryLimits() {
    }
}
