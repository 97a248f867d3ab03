package chemistry.tables;

// Selects a ChemicalDataSet overload by its type alone.
public final class TableVariantTag {
}
