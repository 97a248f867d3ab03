/*
 * Maps a data set name to a ChemicalList, building a ChemicalDataSet on the first request and
 * caching it in a static map so later calls return the same instance. The first cache miss also
 * creates the logger and initializes AppSettings. Before building, the name's entry in
 * resourceCache goes to CategoryTag.check. An unknown name throws IllegalArgumentException and
 * nothing is cached for it.
 */
package quiz.model;

import chemistry.tables.ChemicalDataSet;
import chemistry.tables.ElementVariantTag;
import chemistry.tables.TableVariantTag;
import logging.Logger;
import settings.AppSettings;
import category.CategoryTag;

import java.util.HashMap;

public abstract class DatabaseFactory {

    /**
     * Keyed by the names in the switch below; nothing in this class removes entries.
     */
    public static final HashMap<String, ChemicalList> databaseCache = new HashMap<>();
    /**
     * Only read here: getDatabase looks up the requested name and hands the result, null for an
     * absent name, to CategoryTag.check.
     */
    public final static HashMap<String, String> resourceCache = new HashMap<>();

    /**
     * Stays null until the first cache miss; its being non-null is what keeps the initialization
     * step from running again.
     */
    public static Logger logger = null;

    // This method is not thread-safe.
    public static ChemicalList getDatabase(String name) {

        // A cache hit returns before the initialization and the CategoryTag.check call, so those
        // run only for names not yet built.
        ChemicalList db = databaseCache.get(name);
        if (db != null) return db;

        // Runs only on the first cache miss. It sets up logger and AppSettings once,
        // before any data set is built.
        if (logger == null) {
            logger = new Logger(14, 0);
            AppSettings.initialize();
        }

        // Runs on every miss, including for names the switch will reject.
        CategoryTag.check(resourceCache.get(name));

        ChemicalList chemicals = null;
        // Each case picks a ChemicalDataSet constructor overload; casting null to Object,
        // ElementVariantTag, CategoryTag or TableVariantTag decides which overload the compiler
        // binds to.
        switch (name) {
            case "DataOrgCarboxylic":
                chemicals = new ChemicalDataSet(17, null);
                break;
            case "DataInorgNonmetals":
                chemicals = new ChemicalDataSet(11, (Object) null);
                break;
            case "DataOrgHydrocarbons":
                chemicals = new ChemicalDataSet(19, null);
                break;
            case "DataOrgFunctional":
                chemicals = new ChemicalDataSet(18, null);
                break;
            case "DataOrgOther":
                chemicals = new ChemicalDataSet(21, null);
                break;
            case "DataElemAll":
                chemicals = new ChemicalDataSet((Object) null);
                break;
            case "DataElem13":
                chemicals = new ChemicalDataSet(2);
                break;
            case "ChemicalsAll":
                chemicals = new ChemicalDataSet((ElementVariantTag) null);
                break;
            case "DataInorgIons":
                chemicals = new ChemicalDataSet(9, (Object) null);
                break;
            case "DataInorgAcids":
                chemicals = new ChemicalDataSet(8, (Object) null);
                break;
            case "DataInorgSalts":
                chemicals = new ChemicalDataSet(12, (Object) null);
                break;
            case "Multiple1":
                chemicals = new ChemicalDataSet((CategoryTag) null);
                break;
            case "Multiple2":
                chemicals = new ChemicalDataSet((TableVariantTag) null);
                break;
            case "DataInorgMetals":
                chemicals = new ChemicalDataSet(10, (Object) null);
                break;
            case "DataOrgNatural":
                chemicals = new ChemicalDataSet(20, null);
                break;
            case "DataElem4":
                chemicals = new ChemicalDataSet(3);
                break;
            case "DataElem5":
                chemicals = new ChemicalDataSet(4, 0);
                break;
            case "DataElem6":
                chemicals = new ChemicalDataSet(5, 0);
                break;
            case "DataElem7":
                chemicals = new ChemicalDataSet(6, 0);
                break;
            case "DataOrgAminoacids":
                chemicals = new ChemicalDataSet(16, null);
                break;
            case "Chemicals1":
                chemicals = new ChemicalDataSet();
                break;
            case "Chemicals2":
                chemicals = new ChemicalDataSet(1);
                break;
            default:
                break;
        }

        // chemicals stays null only when no case matched. The throw happens before caching, so
        // asking again for the same unknown name, for example "DataElem8", throws again.
        if (chemicals == null) {
            throw new IllegalArgumentException("BaseDatabaseFactory.getDatabase(): unknown name: " + name);
        }

        // Storing before returning makes the next call for this name return at the cache lookup.
        databaseCache.put(name, chemicals);
        return chemicals;
    }
}
