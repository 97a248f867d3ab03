package category;

// Selects a ChemicalDataSet overload by its type alone.
public final class CategoryTag {

    // True when a resource name is recorded for the data set.
    public static boolean check(String resource) {
        return resource != null && !resource.isEmpty();
    }
}
