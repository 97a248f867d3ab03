/*
 * Builds a fixed menu tree of quiz entries and turns a mode name into a configured Mode object. A
 * static initializer fills 25 ModeEntry slots through ModeEntryBuilder. Parent entries name their
 * children by the key strings later entries are built with, and leaf entries list mode names that
 * match case labels in createMode. The constructor passes the finished array to ModeCatalog.
 * createMode switches on the name and fills either a QuizModeBuilder from
 * ModePresets.createBuilder or a new TableModeBuilder with a data set name, columns, counts, a
 * title and an icon, then returns the built Mode; any other name throws IllegalArgumentException.
 */
package app.modes;

import model.QuizModeBuilder;

import com.dralerex.chemicals.R;

import base.ModeCatalog;

import builders.ModeEntryBuilder;

import core.Mode;
import core.ModeEntry;
import core.TableModeBuilder;

import presets.ModePresets;

/**
 * Final subclass whose data is all static: each constructor call hands ModeCatalog the same
 * modeInfos array reference. createMode reads only its argument and the static column arrays, so
 * instances differ in nothing this class sets.
 */
public final class ModeInfoFactory extends ModeCatalog {

    /**
     * Used only by the Easy and Hard cases of Chemicals_1 and Chemicals_2, always paired with
     * questionColumn. Those four cases read the Chemicals1 and Chemicals2 data sets rather than
     * Multiple1 and Multiple2, which the other level cases use.
     */
    public static final String[] answerColumn = new String[]{"answer"};
    /**
     * Paired with answerColumn in those four writing cases and appears nowhere else in createMode,
     * so changing it touches only the Chemicals1 and Chemicals2 modes.
     */
    public static final String[] questionColumn = new String[]{"question"};
    /**
     * Holds the same single column name as nameOnlyColumn and elementNameColumn, but each of the
     * three is a separate array object. This one goes to the inorganic, organic and level chemical
     * cases.
     */
    public static final String[] nameColumn = new String[]{"name"};
    /**
     * Paired with nameColumn across the inorganic, organic and chemical cases. Which of the two is
     * the answer flips between cases: Inorg_Metals_Multiple answers with the name for a formula
     * question, while Inorg_Metals_Multiple_Pics answers with the formula for a name question.
     */
    public static final String[] formulaColumn = new String[]{"formula"};
    /**
     * Passed as question columns only where pictureColumn is the answer columns, in the
     * Multiple_Pics, Match, Six and Time_Pics cases of the six organic groups.
     */
    public static final String[] nameOnlyColumn = new String[]{"name"};
    /**
     * Appears only as answer columns in those organic cases. The inorganic Pics cases answer with
     * formulaColumn instead, and no element or chemical case uses this array.
     */
    public static final String[] pictureColumn = new String[]{"picture"};
    /**
     * Answer columns for every compound flashcard case: the five inorganic groups, the six organic
     * groups and Chemicals_All_Flashcards. Element flashcards use the single name and symbol
     * arrays instead.
     */
    public static final String[] nameFormulaColumns = new String[]{"name", "formula"};
    /**
     * Refers to the very same array object as nameFormulaColumns, not a copy. The flashcard cases
     * therefore hand one identical two-name array to both setAnswerColumns and setQuestionColumns,
     * and a write to an element through either field shows through the other.
     */
    public static final String[] flashcardColumns = nameFormulaColumns;
    /**
     * Used by every Elem case except Elem_Periodic_Table, always next to symbolColumn and never
     * next to the compound formula array.
     */
    public static final String[] elementNameColumn = new String[]{"name"};
    /**
     * Pairs with elementNameColumn. The Multiple, Easy, Hard, Time and Flashcards element cases
     * make the symbol the question, while the Multiple_Pics, Match, Six and Time_Pics cases make
     * it the answer.
     */
    public static final String[] symbolColumn = new String[]{"symbol"};

    /**
     * Assigned exactly once, at the end of the static block, after all 25 slots are filled; slot
     * order follows build order. The constructor passes this one array object to ModeCatalog, so
     * every instance shares it.
     */
    public static final ModeEntry[] modeInfos;

    static {
        // The size must equal the number of entries built below: 25, indices 0 to 24.
        ModeEntry[] entries = new ModeEntry[25];

        // Главное меню
        // 0
        ModeEntryBuilder mainMenu = new ModeEntryBuilder(R.string.app_name, 0, "MainMenu");
        // The main menu passes 0 where every other entry passes a drawable. Its four subcategory
        // strings equal the keys of the entries built at slots 1, 7, 14 and 21, so each name here
        // matches a later entry in this block.
        mainMenu.subcategories = new String[]{"Inorganic", "Organic", "Elements", "MixedCompounds"};
        // The two values add up to 4, the same as the four subcategory names above.
        mainMenu.portraitRows = new int[]{2, 2};
        // Same split as the portrait array: 2 and 2, total 4.
        mainMenu.landscapeRows = new int[]{2, 2};
        // A build() that throws anywhere in this block aborts class initialization. The first use
        // of ModeInfoFactory then fails with ExceptionInInitializerError, and later uses fail with
        // NoClassDefFoundError.
        entries[0] = mainMenu.build();

        // Неорганическая химия
        // 1
        ModeEntryBuilder inorganic = new ModeEntryBuilder(R.string.Inorganic_Chemistry, R.drawable.main_1_time, "Inorganic");
        // The five names equal the keys of the entries at slots 2 to 6, in the same order those
        // slots are filled below.
        inorganic.subcategories = new String[]{"InorgNonmetals", "InorgMetals", "InorgAcids", "InorgIons", "InorgSalts"};
        // 2 + 1 + 2 totals 5, one per subcategory name above.
        inorganic.portraitRows = new int[]{2, 1, 2};
        // Two values instead of three, yet the total is the same: 2 + 3 = 5.
        inorganic.landscapeRows = new int[]{2, 3};
        // Slot 1 carries the key "Inorganic", which mainMenu lists first.
        entries[1] = inorganic.build();

        // Неметаллы
        // 2
        ModeEntryBuilder nonmetals = new ModeEntryBuilder(R.string.Nonmetal_Compounds, R.drawable.main_1_easy, "InorgNonmetals");
        // A leaf entry: it sets only modes, no subcategories or rows. Each of the ten names is a
        // case label in createMode that reads the DataInorgNonmetals data set, with the table
        // listed last.
        nonmetals.modes = new String[]{
                "Inorg_Nonmetals_Multiple",
                "Inorg_Nonmetals_Multiple_Pics",
                "Inorg_Nonmetals_Easy",
                "Inorg_Nonmetals_Hard",
                "Inorg_Nonmetals_Match",
                "Inorg_Nonmetals_Six",
                "Inorg_Nonmetals_Time",
                "Inorg_Nonmetals_Time_Pics",
                "Inorg_Nonmetals_Flashcards",
                "Inorg_Nonmetals_Table"};
        // Stored under the key "InorgNonmetals", the first name in the inorganic entry's
        // subcategories.
        entries[2] = nonmetals.build();

        // Металлы
        // 3
        ModeEntryBuilder metals = new ModeEntryBuilder(R.string.Metal_Compounds, R.drawable.main_inorgmetal, "InorgMetals");
        // The same ten suffixes as the nonmetals list, in the same order, with the prefix
        // Inorg_Metals. Each name has a matching case that reads DataInorgMetals.
        metals.modes = new String[]{
                "Inorg_Metals_Multiple",
                "Inorg_Metals_Multiple_Pics",
                "Inorg_Metals_Easy",
                "Inorg_Metals_Hard",
                "Inorg_Metals_Match",
                "Inorg_Metals_Six",
                "Inorg_Metals_Time",
                "Inorg_Metals_Time_Pics",
                "Inorg_Metals_Flashcards",
                "Inorg_Metals_Table"};
        // Slot 3 matches "InorgMetals", second in the inorganic subcategories.
        entries[3] = metals.build();

        // Кислоты
        // 4
        ModeEntryBuilder acids = new ModeEntryBuilder(R.string.Inorganic_Acids, R.drawable.main_inorgacid, "InorgAcids");
        // The ten acid modes follow the same suffix order. Their cases all read DataInorgAcids,
        // and the table case uses the table_inorg_acids_name array.
        acids.modes = new String[]{
                "Inorg_Acids_Multiple",
                "Inorg_Acids_Multiple_Pics",
                "Inorg_Acids_Easy",
                "Inorg_Acids_Hard",
                "Inorg_Acids_Match",
                "Inorg_Acids_Six",
                "Inorg_Acids_Time",
                "Inorg_Acids_Time_Pics",
                "Inorg_Acids_Flashcards",
                "Inorg_Acids_Table"};
        // Slot 4 matches "InorgAcids", third in the inorganic subcategories.
        entries[4] = acids.build();

        // Ионы
        // 5
        ModeEntryBuilder ions = new ModeEntryBuilder(R.string.Ions, R.drawable.main_inorgion, "InorgIons");
        // Nine names, not ten: there is no Inorg_Ions_Hard here and no such case in createMode.
        // Adding the name here alone would send it to the default branch and throw.
        ions.modes = new String[]{
                "Inorg_Ions_Multiple",
                "Inorg_Ions_Multiple_Pics",
                "Inorg_Ions_Easy",
                "Inorg_Ions_Match",
                "Inorg_Ions_Six",
                "Inorg_Ions_Time",
                "Inorg_Ions_Time_Pics",
                "Inorg_Ions_Flashcards",
                "Inorg_Ions_Table"};
        // Slot 5 matches "InorgIons", fourth in the inorganic subcategories.
        entries[5] = ions.build();

        // Соли
        // 6
        ModeEntryBuilder salts = new ModeEntryBuilder(R.string.Salts, R.drawable.main_inorgsalt, "InorgSalts");
        // Ten salt modes in the nonmetal order. Each has a case reading DataInorgSalts.
        salts.modes = new String[]{
                "Inorg_Salts_Multiple",
                "Inorg_Salts_Multiple_Pics",
                "Inorg_Salts_Easy",
                "Inorg_Salts_Hard",
                "Inorg_Salts_Match",
                "Inorg_Salts_Six",
                "Inorg_Salts_Time",
                "Inorg_Salts_Time_Pics",
                "Inorg_Salts_Flashcards",
                "Inorg_Salts_Table"};
        // Slot 6 matches "InorgSalts", the last inorganic subcategory, which closes the inorganic
        // subtree before the organic entry at slot 7.
        entries[6] = salts.build();

        // Органическая химия
        // 7
        ModeEntryBuilder organic = new ModeEntryBuilder(R.string.Organic_Chemistry, R.drawable.main_2_six, "Organic");
        // Six child keys, for slots 8 to 13. Unlike the main menu, inorganic and mixed entries,
        // this entry sets no portraitRows or landscapeRows, so whatever ModeEntryBuilder holds by
        // default is used.
        organic.subcategories = new String[]{"OrgHydrocarbons", "OrgFunctional", "OrgCarboxylic", "OrgOther", "OrgAminoacids",
                "OrgNatural"};
        // Slot 7 carries the key "Organic", the second name in mainMenu's subcategories.
        entries[7] = organic.build();

        // Углеводороды
        // 8
        ModeEntryBuilder hydrocarbons = new ModeEntryBuilder(R.string.Hydrocarbons, R.drawable.main_table, "OrgHydrocarbons");
        // The organic lists put Hard after Time_Pics, whereas the inorganic lists put it fourth.
        // The array keeps the order written here, and every name still has a case reading
        // DataOrgHydrocarbons.
        hydrocarbons.modes = new String[]{
                "Org_Hydrocarbons_Multiple",
                "Org_Hydrocarbons_Multiple_Pics",
                "Org_Hydrocarbons_Easy",
                "Org_Hydrocarbons_Match",
                "Org_Hydrocarbons_Six",
                "Org_Hydrocarbons_Time",
                "Org_Hydrocarbons_Time_Pics",
                "Org_Hydrocarbons_Hard",
                "Org_Hydrocarbons_Flashcards",
                "Org_Hydrocarbons_Table"};
        // Slot 8 matches "OrgHydrocarbons", first in the organic subcategories.
        entries[8] = hydrocarbons.build();

        // Функциональные группы
        // 9
        ModeEntryBuilder functional = new ModeEntryBuilder(R.string.Functional_Groups, R.drawable.main_2_time, "OrgFunctional");
        // Same order as the hydrocarbon list, with prefix Org_Functional. Every case reads
        // DataOrgFunctional.
        functional.modes = new String[]{
                "Org_Functional_Multiple",
                "Org_Functional_Multiple_Pics",
                "Org_Functional_Easy",
                "Org_Functional_Match",
                "Org_Functional_Six",
                "Org_Functional_Time",
                "Org_Functional_Time_Pics",
                "Org_Functional_Hard",
                "Org_Functional_Flashcards",
                "Org_Functional_Table"};
        // Slot 9 matches "OrgFunctional".
        entries[9] = functional.build();

        // Карбоновые кислоты
        // 10
        ModeEntryBuilder carboxylic = new ModeEntryBuilder(R.string.Carboxylic_Acids, R.drawable.main_1_time_pics, "OrgCarboxylic");
        // Ten carboxylic modes in the organic order. Their cases read DataOrgCarboxylic, and the
        // table uses table_org_carboxylic_name.
        carboxylic.modes = new String[]{
                "Org_Carboxylic_Multiple",
                "Org_Carboxylic_Multiple_Pics",
                "Org_Carboxylic_Easy",
                "Org_Carboxylic_Match",
                "Org_Carboxylic_Six",
                "Org_Carboxylic_Time",
                "Org_Carboxylic_Time_Pics",
                "Org_Carboxylic_Hard",
                "Org_Carboxylic_Flashcards",
                "Org_Carboxylic_Table"};
        // Slot 10 matches "OrgCarboxylic".
        entries[10] = carboxylic.build();

        // Другие соединения
        // 11
        ModeEntryBuilder other = new ModeEntryBuilder(R.string.Other_Compounds, R.drawable.main_1_multiple, "OrgOther");
        // Ten names prefixed Org_Other, each matched by a case on DataOrgOther.
        other.modes = new String[]{
                "Org_Other_Multiple",
                "Org_Other_Multiple_Pics",
                "Org_Other_Easy",
                "Org_Other_Match",
                "Org_Other_Six",
                "Org_Other_Time",
                "Org_Other_Time_Pics",
                "Org_Other_Hard",
                "Org_Other_Flashcards",
                "Org_Other_Table"};
        // Slot 11 matches "OrgOther".
        entries[11] = other.build();

        // Амниокислоты
        // 12
        ModeEntryBuilder amino = new ModeEntryBuilder(R.string.Amino_Acids, R.drawable.main_aminoacid, "OrgAminoacids");
        // The mode prefix is Org_Amino, while the key below is "OrgAminoacids" and the cases read
        // DataOrgAminoacids. The three spellings are independent strings and must each be kept as
        // they are.
        amino.modes = new String[]{
                "Org_Amino_Multiple",
                "Org_Amino_Multiple_Pics",
                "Org_Amino_Easy",
                "Org_Amino_Match",
                "Org_Amino_Six",
                "Org_Amino_Time",
                "Org_Amino_Time_Pics",
                "Org_Amino_Hard",
                "Org_Amino_Flashcards",
                "Org_Amino_Table"};
        // Slot 12 matches "OrgAminoacids", the fifth organic subcategory.
        entries[12] = amino.build();

        // Природные соединения
        // 13
        ModeEntryBuilder natural = new ModeEntryBuilder(R.string.Natural_Products, R.drawable.main_2_time_pics, "OrgNatural");
        // Ten names prefixed Org_Natural, each matched by a case on DataOrgNatural.
        natural.modes = new String[]{
                "Org_Natural_Multiple",
                "Org_Natural_Multiple_Pics",
                "Org_Natural_Easy",
                "Org_Natural_Match",
                "Org_Natural_Six",
                "Org_Natural_Time",
                "Org_Natural_Time_Pics",
                "Org_Natural_Hard",
                "Org_Natural_Flashcards",
                "Org_Natural_Table"};
        // Slot 13 matches "OrgNatural", the last organic subcategory.
        entries[13] = natural.build();

        // Химические элементы
        // 14
        ModeEntryBuilder elements = new ModeEntryBuilder(R.string.Chemical_Elements, R.drawable.main_3na, "Elements");
        // One of only two entries with both modes and subcategories. Its single mode,
        // Elem_Periodic_Table, is the one table case keyed on symbol.
        elements.modes = new String[]{"Elem_Periodic_Table"};
        // "ElemAll" comes first here, but its entry is built last, at slot 20. Slots 15 to 19 hold
        // Elem13 to Elem7, so list order and slot order differ for this subtree.
        elements.subcategories = new String[]{"ElemAll", "Elem13", "Elem4", "Elem5", "Elem6", "Elem7"};
        // Two values, 0 and 6; the 6 equals the number of subcategory names on the line above.
        elements.separators = new int[]{0, 6};
        // A single row value of 1, equal to the one mode name of this entry, not to its six
        // subcategories.
        elements.portraitRows = new int[]{1};
        // Matches the portrait array, a single 1.
        elements.landscapeRows = new int[]{1};
        // Slot 14 carries the key "Elements", the third name in mainMenu's subcategories.
        entries[14] = elements.build();

        // Периоды 1-3
        // 15
        ModeEntryBuilder periods13 = new ModeEntryBuilder(R.string.Periods_1_3, R.drawable.main_3si, "Elem13");
        // Ten element modes whose cases read DataElem13 and pair elementNameColumn with
        // symbolColumn instead of the compound columns.
        periods13.modes = new String[]{
                "Elem_13_Multiple",
                "Elem_13_Multiple_Pics",
                "Elem_13_Easy",
                "Elem_13_Match",
                "Elem_13_Six",
                "Elem_13_Time",
                "Elem_13_Time_Pics",
                "Elem_13_Hard",
                "Elem_13_Flashcards",
                "Elem_13_Table"};
        // Slot 15 matches "Elem13", the second element subcategory.
        entries[15] = periods13.build();

        // 4
        // 16
        ModeEntryBuilder period4 = new ModeEntryBuilder(R.string.Period_4, R.drawable.main_4br, "Elem4");
        // Same ten suffixes, prefix Elem_4, each matched by a case on DataElem4.
        period4.modes = new String[]{
                "Elem_4_Multiple",
                "Elem_4_Multiple_Pics",
                "Elem_4_Easy",
                "Elem_4_Match",
                "Elem_4_Six",
                "Elem_4_Time",
                "Elem_4_Time_Pics",
                "Elem_4_Hard",
                "Elem_4_Flashcards",
                "Elem_4_Table"};
        // Slot 16 matches "Elem4".
        entries[16] = period4.build();

        // 5
        // 17
        ModeEntryBuilder period5 = new ModeEntryBuilder(R.string.Period_5, R.drawable.main_5xe, "Elem5");
        // Ten names prefixed Elem_5, each matched by a case on DataElem5.
        period5.modes = new String[]{
                "Elem_5_Multiple",
                "Elem_5_Multiple_Pics",
                "Elem_5_Easy",
                "Elem_5_Match",
                "Elem_5_Six",
                "Elem_5_Time",
                "Elem_5_Time_Pics",
                "Elem_5_Hard",
                "Elem_5_Flashcards",
                "Elem_5_Table"};
        // Slot 17 matches "Elem5".
        entries[17] = period5.build();

        // 6
        // 18
        ModeEntryBuilder period6 = new ModeEntryBuilder(R.string.Period_6, R.drawable.main_6sm, "Elem6");
        // Ten names prefixed Elem_6. The Elem_6_Six case passes 16 and 6 to buildSequential rather
        // than the 8 and 3 used for periods 1 to 5.
        period6.modes = new String[]{
                "Elem_6_Multiple",
                "Elem_6_Multiple_Pics",
                "Elem_6_Easy",
                "Elem_6_Match",
                "Elem_6_Six",
                "Elem_6_Time",
                "Elem_6_Time_Pics",
                "Elem_6_Hard",
                "Elem_6_Flashcards",
                "Elem_6_Table"};
        // Slot 18 matches "Elem6".
        entries[18] = period6.build();

        // 7
        // 19
        ModeEntryBuilder period7 = new ModeEntryBuilder(R.string.Period_7, R.drawable.main_7th, "Elem7");
        // Ten names prefixed Elem_7. Like period 6, its Six case passes 16 and 6.
        period7.modes = new String[]{
                "Elem_7_Multiple",
                "Elem_7_Multiple_Pics",
                "Elem_7_Easy",
                "Elem_7_Match",
                "Elem_7_Six",
                "Elem_7_Time",
                "Elem_7_Time_Pics",
                "Elem_7_Hard",
                "Elem_7_Flashcards",
                "Elem_7_Table"};
        // Slot 19 matches "Elem7", the last element subcategory.
        entries[19] = period7.build();

        // Все элементы
        // 20
        ModeEntryBuilder allElements = new ModeEntryBuilder(R.string.All_Elements, R.drawable.main_3na, "ElemAll");
        // Ten names prefixed Elem_All, all on DataElemAll, the same data set the periodic table
        // reads. Its Six case passes the largest element pair, 80 and 20.
        allElements.modes = new String[]{
                "Elem_All_Multiple",
                "Elem_All_Multiple_Pics",
                "Elem_All_Easy",
                "Elem_All_Match",
                "Elem_All_Six",
                "Elem_All_Time",
                "Elem_All_Time_Pics",
                "Elem_All_Hard",
                "Elem_All_Flashcards",
                "Elem_All_Table"};
        // Slot 20 matches "ElemAll", listed first among the element subcategories even though it
        // is built last.
        entries[20] = allElements.build();

        // Смешанные соединения
        // 21
        ModeEntryBuilder mixed = new ModeEntryBuilder(R.string.Mixed_Compounds, R.drawable.main_2_easy, "MixedCompounds");
        // Three child keys for slots 22 to 24. The modes below add two more items, making five in
        // total.
        mixed.subcategories = new String[]{"Level_1", "Level_2", "All"};
        // Both names are cases on the ChemicalsAll data set. Neither appears in the "All" child's
        // list, so the all-chemicals flashcards and table are reached from this parent.
        mixed.modes = new String[]{
                "Chemicals_All_Flashcards",
                "TableAll"};
        // 2 + 1 + 2 = 5, equal to the three subcategories plus the two modes above.
        mixed.portraitRows = new int[]{2, 1, 2};
        // 3 + 2 = 5, the same total split over two values.
        mixed.landscapeRows = new int[]{3, 2};
        // Slot 21 carries the key "MixedCompounds", the last name in mainMenu's subcategories.
        entries[21] = mixed.build();

        // Уровень 1
        // 22
        ModeEntryBuilder level1 = new ModeEntryBuilder(R.string.Level1, R.drawable.main_1, "Level_1");
        // Eight names, with no flashcards or table. Six read Multiple1, while Easy and Hard read
        // Chemicals1 with the answer and question columns.
        level1.modes = new String[]{
                "Chemicals_1_Multiple",
                "Chemicals_1_Multiple_Pics",
                "Chemicals_1_Easy",
                "Chemicals_1_Match",
                "Chemicals_1_Six",
                "Chemicals_1_Time",
                "Chemicals_1_Time_Pics",
                "Chemicals_1_Hard"};
        // Slot 22 matches "Level_1", the first mixed subcategory.
        entries[22] = level1.build();

        // Уровень 2
        // 23
        ModeEntryBuilder level2 = new ModeEntryBuilder(R.string.Level2, R.drawable.main_2, "Level_2");
        // Eight names mirroring level 1. Their cases read Multiple2, or Chemicals2 for Easy and
        // Hard.
        level2.modes = new String[]{
                "Chemicals_2_Multiple",
                "Chemicals_2_Multiple_Pics",
                "Chemicals_2_Easy",
                "Chemicals_2_Match",
                "Chemicals_2_Six",
                "Chemicals_2_Time",
                "Chemicals_2_Time_Pics",
                "Chemicals_2_Hard"};
        // Slot 23 matches "Level_2".
        entries[23] = level2.build();

        // Все вещества
        // 24
        ModeEntryBuilder allSubstances = new ModeEntryBuilder(R.string.All_substances, R.drawable.main_all, "All");
        // Six names, without Easy, Hard, Flashcards or Table. The flashcard and table modes for
        // the same ChemicalsAll data set sit on the mixed parent instead.
        allSubstances.modes = new String[]{
                "Chemicals_All_Multiple",
                "Chemicals_All_Multiple_Pics",
                "Chemicals_All_Match",
                "Chemicals_All_Six",
                "Chemicals_All_Time",
                "Chemicals_All_Time_Pics"};
        // Slot 24, the last one, matches "All", the third mixed subcategory; it fills index 24 of
        // the 25-slot array.
        entries[24] = allSubstances.build();

        // Hands over the local array only after every slot is set. The field is final, so this is
        // its only assignment.
        modeInfos = entries;
    }

    /**
     * The static block runs before any constructor, so modeInfos is already filled when it is
     * passed up.
     */
    public ModeInfoFactory() {
        // The superclass receives the shared static array itself, not a copy made here.
        super(modeInfos);
    }

    /**
     * Maps one mode name to a new Mode. Quiz cases start from ModePresets.createBuilder(query,
     * dataSetName, n), set answer and question columns, and either finish through a ModePresets
     * helper or set counts, title and icon themselves before build(). Table cases configure a
     * TableModeBuilder column by column. The value of n follows the variant everywhere: 2 for
     * Multiple, Pics and Time, 3 for Easy, 4 for Hard, 5 for Flashcards, 6 for Six and 7 for
     * Match.
     */
    @Override
    public final Mode createMode(String query) {
        // A string switch matches with equals after hashing, so only the exact, case-sensitive
        // label matches, and a null query throws NullPointerException before any case runs. Every
        // case ends in return or throw, so none falls through.
        switch (query) {

            // Неметаллы
            // Множественный выбор
            case "Inorg_Nonmetals_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgNonmetals", 2);
                // Multiple answers with the name for a formula question. It shares createBuilder's
                // value 2 with the Multiple_Pics, Time and Time_Pics cases, which differ from it
                // only in columns and finishing helper.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                // buildMultiple receives the filled builder, 8, a title and an icon, and returns
                // the Mode; every buildMultiple call in createMode passes 8.
                return ModePresets.buildMultiple(builder, 8, R.string._4_Substances, R.drawable.menu_1_easy);
            }
            // Множественный выбор с картинками
            case "Inorg_Nonmetals_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgNonmetals", 2);
                // Multiple_Pics swaps the two arrays of the case above: formula as the answer and
                // name as the question, with the same data set and value 2.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                // Besides the swapped columns, only the title (_4_Formulas instead of
                // _4_Substances) and the icon differ from the Multiple call.
                return ModePresets.buildMultiple(builder, 8, R.string._4_Formulas, R.drawable.menu_inorgsalt);
            }
            // Легкое
            case "Inorg_Nonmetals_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgNonmetals", 3);
                // Easy passes 3 and answers with the name for a formula question, the same
                // direction as the Multiple case.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                // Every buildWriting call in createMode passes 5 and 5, so Easy and Hard modes
                // differ only in columns, createBuilder value, title and icon.
                return ModePresets.buildWriting(builder, 5, 5, R.string.WriteName, R.drawable.menu_1_time);
            }
            // Сложное
            case "Inorg_Nonmetals_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgNonmetals", 4);
                // Hard passes 4 and reverses Easy: formula as the answer, name as the question.
                // That matches the WriteFormula title below, where Easy uses WriteName.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                // Same 5 and 5 as Easy; the icon menu_inorgacid is shared by all five inorganic
                // Hard cases.
                return ModePresets.buildWriting(builder, 5, 5, R.string.WriteFormula, R.drawable.menu_inorgacid);
            }
            // Перетаскивание
            case "Inorg_Nonmetals_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgNonmetals", 7);
                // Match passes 7 and answers with the formula for a name question, the same
                // direction as the Six case below.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                // Every inorganic, organic and element Match case passes 8 and 2 to buildMatch;
                // only the level chemical Match cases pass 12 and 2.
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_inorgsalt2);
            }
            // Секвенциальный выбор
            case "Inorg_Nonmetals_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgNonmetals", 6);
                // Six passes 6, the createBuilder value every sequential case in the method uses,
                // and keeps Match's formula-for-name direction.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                // All inorganic and organic groups pass 10 and 4 here. Element groups pass 8 and
                // 3, 16 and 6, or 80 and 20, and chemical groups pass 70 and 15 or 150 and 30.
                return ModePresets.buildSequential(builder, 10, 4, R.string.Sequential, R.drawable.menu_inorgmetal);
            }
            // Лихорадка за минуту
            case "Inorg_Nonmetals_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgNonmetals", 2);
                // Time reuses the Multiple case's columns and value 2; only the finishing helper
                // changes.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                // Every buildTimed call in createMode passes 8 and 25 before the title and icon.
                // The level chemical Time cases skip this helper and set 12 and 25 on the builder
                // themselves.
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Substances,
                        R.drawable.menu_inorgion
                );
            }
            // Лихорадка за минуту с картинками
            case "Inorg_Nonmetals_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgNonmetals", 2);
                // Time_Pics mirrors Multiple_Pics: formula as answer, name as question, value 2.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                // Same 8 and 25 as the Time case; the _1_Minute_Formulas title and the menu_2_hard
                // icon mark the formula variant.
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Formulas,
                        R.drawable.menu_2_hard);
            }
            // Флэшкарты
            case "Inorg_Nonmetals_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgNonmetals", 5);
                // Flashcards pass 5. Because flashcardColumns is the same array object as
                // nameFormulaColumns, the next line hands the identical name-and-formula pair to
                // the question side as well.
                builder.setAnswerColumns(nameFormulaColumns);
                builder.setQuestionColumns(flashcardColumns);
                // Flashcard cases call the builder setters directly instead of a ModePresets
                // helper. Every flashcard case uses 3 as the item count, except
                // Chemicals_All_Flashcards, which uses 5.
                builder.setItemCount(3);
                // setCardMode and setFlippable appear only in flashcard cases, always together and
                // in this order.
                builder.setCardMode();
                builder.setFlippable();
                // Every flashcard case passes -1. The only other explicit limit in createMode is
                // 25, in the level chemical Time cases.
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.menu_main_1);
                // Returns the builder's own build() result, since no helper wraps this case.
                return builder.build();
            }
            // Неметаллы
            // Таблица
            case "Inorg_Nonmetals_Table": {
                // Table cases construct a TableModeBuilder directly and never call
                // ModePresets.createBuilder, so no numeric variant value is involved.
                final TableModeBuilder table = new TableModeBuilder();
                // query equals "Inorg_Nonmetals_Table" here, the last name in the nonmetals
                // entry's list.
                table.setName(query);
                // The same data set name the nine quiz cases above pass to createBuilder.
                table.setDataSet("DataInorgNonmetals");
                // Column 1 reads "name" and passes a per-group array, a header string and two view
                // ids. In compound tables, only this column carries an array.
                table.addColumn(1, "name",
                        R.array.table_inorg_nonmetals_name,
                        R.string.Substance_header,
                        R.id.header_compound,
                        R.id.column_compound);
                // Column 2 reads "formula" and passes 0 where column 1 passes an array. The header
                // and column ids stay the same in every compound table.
                table.addColumn(2, "formula",
                        0,
                        R.string.Formula_header,
                        R.id.header_formula,
                        R.id.column_formula
                );
                // Every compound and element table uses the Table title; only Elem_Periodic_Table
                // uses another.
                table.setTitle(R.string.Table);
                // menu_2_multiple is the icon of all five inorganic tables, while organic tables
                // use menu_2_six.
                table.setIcon(R.drawable.menu_2_multiple);
                return table.build();
            }

            // Металлы
            // Множественный выбор
            case "Inorg_Metals_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgMetals", 2);
                // The metal cases repeat the nonmetal ones line for line with DataInorgMetals as
                // the data set. Multiple answers with the name for a formula question.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                // Same 8, title and icon as Inorg_Nonmetals_Multiple, so the two modes differ only
                // in name and data set.
                return ModePresets.buildMultiple(builder, 8, R.string._4_Substances, R.drawable.menu_1_easy);
            }
            // Множественный выбор с картинками
            case "Inorg_Metals_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgMetals", 2);
                // Formula answered for a name question, as in every inorganic Pics case.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Formulas, R.drawable.menu_inorgsalt);
            }
            // Легкое
            case "Inorg_Metals_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgMetals", 3);
                // Easy keeps the name-for-formula direction and the value 3.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.WriteName, R.drawable.menu_1_time);
            }
            // Сложное
            case "Inorg_Metals_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgMetals", 4);
                // Hard reverses it, formula for name, with the value 4.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.WriteFormula, R.drawable.menu_inorgacid);
            }
            // Перетаскивание
            case "Inorg_Metals_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgMetals", 7);
                // Match answers with the formula for a name question and passes 7.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_inorgsalt2);
            }
            // Секвенциальный выбор
            case "Inorg_Metals_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgMetals", 6);
                // Six keeps Match's direction and passes 6, then 10 and 4 to buildSequential.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildSequential(builder, 10, 4, R.string.Sequential, R.drawable.menu_inorgmetal);
            }
            // Лихорадка за минуту
            case "Inorg_Metals_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgMetals", 2);
                // Time takes the name-for-formula columns of Multiple, value 2.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Substances,
                        R.drawable.menu_inorgion
                );
            }
            // Лихорадка за минуту с картинками
            case "Inorg_Metals_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgMetals", 2);
                // Time_Pics takes the formula-for-name columns of Multiple_Pics.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Formulas,
                        R.drawable.menu_2_hard);
            }
            // Флэшкарты
            case "Inorg_Metals_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgMetals", 5);
                // The shared name-and-formula array goes to both sides, as in the nonmetal
                // flashcards.
                builder.setAnswerColumns(nameFormulaColumns);
                builder.setQuestionColumns(flashcardColumns);
                // Item count 3, card mode, flippable and limit -1 are the same in every inorganic
                // flashcard case.
                builder.setItemCount(3);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.menu_main_1);
                return builder.build();
            }
            // Металлы
            // Таблица
            case "Inorg_Metals_Table": {
                // The metal table matches the nonmetal table except for the data set name and the
                // name-column array.
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataInorgMetals");
                // table_inorg_metals_name is the only group-specific array in this table; the
                // formula column passes 0.
                table.addColumn(1, "name",
                        R.array.table_inorg_metals_name,
                        R.string.Substance_header,
                        R.id.header_compound,
                        R.id.column_compound);
                table.addColumn(2, "formula",
                        0,
                        R.string.Formula_header,
                        R.id.header_formula,
                        R.id.column_formula
                );
                // Title and icon equal the other inorganic tables.
                table.setTitle(R.string.Table);
                table.setIcon(R.drawable.menu_2_multiple);
                return table.build();
            }

            // Кислоты
            // Множественный выбор
            case "Inorg_Acids_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgAcids", 2);
                // The acid cases read DataInorgAcids with the inorganic column directions;
                // Multiple answers with the name.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Substances, R.drawable.menu_1_easy);
            }
            // Множественный выбор с картинками
            case "Inorg_Acids_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgAcids", 2);
                // Pics answers with the formula for a name question.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Formulas, R.drawable.menu_inorgsalt);
            }
            // Легкое
            case "Inorg_Acids_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgAcids", 3);
                // Easy: name from formula, value 3, WriteName title.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.WriteName, R.drawable.menu_1_time);
            }
            // Сложное
            case "Inorg_Acids_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgAcids", 4);
                // Hard: formula from name, value 4, WriteFormula title.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.WriteFormula, R.drawable.menu_inorgacid);
            }
            // Перетаскивание
            case "Inorg_Acids_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgAcids", 7);
                // Match answers with the formula, value 7, then 8 and 2.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_inorgsalt2);
            }
            // Секвенциальный выбор
            case "Inorg_Acids_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgAcids", 6);
                // Six answers with the formula, value 6, then 10 and 4.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildSequential(builder, 10, 4, R.string.Sequential, R.drawable.menu_inorgmetal);
            }
            // Лихорадка за минуту
            case "Inorg_Acids_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgAcids", 2);
                // Time: name from formula, value 2, then 8 and 25.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Substances,
                        R.drawable.menu_inorgion
                );
            }
            // Лихорадка за минуту с картинками
            case "Inorg_Acids_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgAcids", 2);
                // Time_Pics: formula from name, value 2.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Formulas,
                        R.drawable.menu_2_hard);
            }
            // Флэшкарты
            case "Inorg_Acids_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgAcids", 5);
                // Both column sides receive the shared name-and-formula array.
                builder.setAnswerColumns(nameFormulaColumns);
                builder.setQuestionColumns(flashcardColumns);
                builder.setItemCount(3);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.menu_main_1);
                return builder.build();
            }
            // Кислоты
            // Таблица
            case "Inorg_Acids_Table": {
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataInorgAcids");
                // The acid table differs from the other inorganic tables only in this array,
                // table_inorg_acids_name, and in its data set.
                table.addColumn(1, "name",
                        R.array.table_inorg_acids_name,
                        R.string.Substance_header,
                        R.id.header_compound,
                        R.id.column_compound);
                table.addColumn(2, "formula",
                        0,
                        R.string.Formula_header,
                        R.id.header_formula,
                        R.id.column_formula
                );
                table.setTitle(R.string.Table);
                table.setIcon(R.drawable.menu_2_multiple);
                return table.build();
            }

            // Ионы
            // Множественный выбор
            case "Inorg_Ions_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgIons", 2);
                // The ion cases read DataInorgIons. This group has no Hard case, matching the nine
                // names in the ions entry.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Substances, R.drawable.menu_1_easy);
            }
            // Множественный выбор с картинками
            case "Inorg_Ions_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgIons", 2);
                // Pics answers with the formula for a name question.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Formulas, R.drawable.menu_inorgsalt);
            }
            // Легкое
            case "Inorg_Ions_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgIons", 3);
                // Easy is the only writing mode for ions, name from formula with the value 3.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.WriteName, R.drawable.menu_1_time);
            }
            // Перетаскивание
            case "Inorg_Ions_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgIons", 7);
                // Match answers with the formula, passing 7 then 8 and 2.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_inorgsalt2);
            }
            // Секвенциальный выбор
            case "Inorg_Ions_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgIons", 6);
                // Six answers with the formula, passing 6 then 10 and 4.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildSequential(builder, 10, 4, R.string.Sequential, R.drawable.menu_inorgmetal);
            }
            // Лихорадка за минуту
            case "Inorg_Ions_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgIons", 2);
                // Time: name from formula, 8 and 25.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Substances,
                        R.drawable.menu_inorgion
                );
            }
            // Лихорадка за минуту с картинками
            case "Inorg_Ions_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgIons", 2);
                // Time_Pics: formula from name.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Formulas,
                        R.drawable.menu_2_hard);
            }
            // Флэшкарты
            case "Inorg_Ions_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgIons", 5);
                // The shared array on both sides, as in every compound flashcard case.
                builder.setAnswerColumns(nameFormulaColumns);
                builder.setQuestionColumns(flashcardColumns);
                builder.setItemCount(3);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.menu_main_1);
                return builder.build();
            }
            // Ионы
            // Таблица
            case "Inorg_Ions_Table": {
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataInorgIons");
                // The ion table's array is table_inorg_ions_name; the rest of the setup matches
                // the other inorganic tables.
                table.addColumn(1, "name",
                        R.array.table_inorg_ions_name,
                        R.string.Substance_header,
                        R.id.header_compound,
                        R.id.column_compound);
                table.addColumn(2, "formula",
                        0,
                        R.string.Formula_header,
                        R.id.header_formula,
                        R.id.column_formula
                );
                table.setTitle(R.string.Table);
                table.setIcon(R.drawable.menu_2_multiple);
                return table.build();
            }

            // Соли
            // Множественный выбор
            case "Inorg_Salts_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgSalts", 2);
                // The salt cases read DataInorgSalts and repeat the nonmetal configuration,
                // starting with the name answered for a formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Substances, R.drawable.menu_1_easy);
            }
            // Множественный выбор с картинками
            case "Inorg_Salts_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgSalts", 2);
                // Formula answered for a name question.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Formulas, R.drawable.menu_inorgsalt);
            }
            // Легкое
            case "Inorg_Salts_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgSalts", 3);
                // Easy: name from formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.WriteName, R.drawable.menu_1_time);
            }
            // Сложное
            case "Inorg_Salts_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgSalts", 4);
                // Hard: formula from name.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.WriteFormula, R.drawable.menu_inorgacid);
            }
            // Перетаскивание
            case "Inorg_Salts_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgSalts", 7);
                // Match: formula for name.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_inorgsalt2);
            }
            // Секвенциальный выбор
            case "Inorg_Salts_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgSalts", 6);
                // Six: formula for name, 10 and 4.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildSequential(builder, 10, 4, R.string.Sequential, R.drawable.menu_inorgmetal);
            }
            // Лихорадка за минуту
            case "Inorg_Salts_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgSalts", 2);
                // Time: name for formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Substances,
                        R.drawable.menu_inorgion
                );
            }
            // Лихорадка за минуту с картинками
            case "Inorg_Salts_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgSalts", 2);
                // Time_Pics: formula for name.
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Formulas,
                        R.drawable.menu_2_hard);
            }
            // Флэшкарты
            case "Inorg_Salts_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataInorgSalts", 5);
                // Shared name-and-formula array on both sides.
                builder.setAnswerColumns(nameFormulaColumns);
                builder.setQuestionColumns(flashcardColumns);
                builder.setItemCount(3);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.menu_main_1);
                return builder.build();
            }
            // Соли
            // Таблица
            case "Inorg_Salts_Table": {
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataInorgSalts");
                // table_inorg_salts_name is the salt table's array; this is the last inorganic
                // table case.
                table.addColumn(1, "name",
                        R.array.table_inorg_salts_name,
                        R.string.Substance_header,
                        R.id.header_compound,
                        R.id.column_compound);
                table.addColumn(2, "formula",
                        0,
                        R.string.Formula_header,
                        R.id.header_formula,
                        R.id.column_formula
                );
                table.setTitle(R.string.Table);
                table.setIcon(R.drawable.menu_2_multiple);
                return table.build();
            }

            // Углеводороды
            // Множественный выбор
            case "Org_Hydrocarbons_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgHydrocarbons", 2);
                // Organic Multiple keeps the inorganic direction, name from formula, but uses the
                // menu_1_hard icon where inorganic groups use menu_1_easy.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Substances, R.drawable.menu_1_hard);
            }
            // Множественный выбор с картинками
            case "Org_Hydrocarbons_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgHydrocarbons", 2);
                // Organic Pics cases answer with pictureColumn and ask with nameOnlyColumn,
                // instead of swapping name and formula as the inorganic Pics cases do.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                // The title _4_Formulas stays the same as in inorganic Pics, even though the
                // answer here is the picture column.
                return ModePresets.buildMultiple(builder, 8, R.string._4_Formulas, R.drawable.menu_1_multiple);
            }
            // Легкое
            case "Org_Hydrocarbons_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgHydrocarbons", 3);
                // Easy: name from formula with value 3. The title is Easy, where the inorganic
                // groups pass WriteName.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Easy, R.drawable.menu_main_2);
            }
            // Сложное
            case "Org_Hydrocarbons_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgHydrocarbons", 4);
                // Unlike inorganic Hard, organic Hard keeps Easy's direction, name from formula.
                // Only the value 4, the Hard title and the icon differ from Easy.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Hard, R.drawable.menu_main_all);
            }
            // Перетаскивание
            case "Org_Hydrocarbons_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgHydrocarbons", 7);
                // Organic Match answers with the picture for a name question, where inorganic
                // Match answers with the formula.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_2_easy);
            }
            // Секвенциальный выбор
            case "Org_Hydrocarbons_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgHydrocarbons", 6);
                // Six also uses the picture pair, with the same 10 and 4 as the inorganic groups.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildSequential(builder, 10, 4, R.string.Sequential, R.drawable.menu_all_six);
            }
            // Лихорадка за минуту
            case "Org_Hydrocarbons_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgHydrocarbons", 2);
                // Time stays on name and formula; only the Pics variants switch to the picture
                // column.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Substances,
                        R.drawable.menu_all_time
                );
            }
            // Лихорадка за минуту с картинками
            case "Org_Hydrocarbons_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgHydrocarbons", 2);
                // Time_Pics answers with the picture for a name question, then 8 and 25.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Formulas,
                        R.drawable.menu_main_flash);
            }
            // Флэшкарты
            case "Org_Hydrocarbons_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgHydrocarbons", 5);
                // Flashcards keep the name-and-formula pair in organic groups too, not the picture
                // column.
                builder.setAnswerColumns(nameFormulaColumns);
                builder.setQuestionColumns(flashcardColumns);
                builder.setItemCount(3);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                // Organic flashcards use the menu_2_time icon, where inorganic ones use
                // menu_main_1.
                builder.setIcon(R.drawable.menu_2_time);
                return builder.build();
            }
            // Углеводороды
            // Таблица
            case "Org_Hydrocarbons_Table": {
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataOrgHydrocarbons");
                // The hydrocarbon table uses table_org_hydrocarbons_name; the columns and ids are
                // the same as in the inorganic tables.
                table.addColumn(1, "name",
                        R.array.table_org_hydrocarbons_name,
                        R.string.Substance_header,
                        R.id.header_compound,
                        R.id.column_compound);
                table.addColumn(2, "formula",
                        0,
                        R.string.Formula_header,
                        R.id.header_formula,
                        R.id.column_formula
                );
                table.setTitle(R.string.Table);
                // menu_2_six is the icon of all six organic tables.
                table.setIcon(R.drawable.menu_2_six);
                return table.build();
            }

            // Функциональные группы
            // Множественный выбор
            case "Org_Functional_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgFunctional", 2);
                // The functional-group cases read DataOrgFunctional and follow the hydrocarbon
                // setup, with the name answered for a formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Substances, R.drawable.menu_1_hard);
            }
            // Множественный выбор с картинками
            case "Org_Functional_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgFunctional", 2);
                // Picture answered for a name question.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Formulas, R.drawable.menu_1_multiple);
            }
            // Легкое
            case "Org_Functional_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgFunctional", 3);
                // Easy: name from formula, value 3.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Easy, R.drawable.menu_main_2);
            }
            // Сложное
            case "Org_Functional_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgFunctional", 4);
                // Hard: the same direction as Easy, value 4.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Hard, R.drawable.menu_main_all);
            }
            // Перетаскивание
            case "Org_Functional_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgFunctional", 7);
                // Match on the picture pair, 8 and 2.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_2_easy);
            }
            // Секвенциальный выбор
            case "Org_Functional_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgFunctional", 6);
                // Six on the picture pair, 10 and 4.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildSequential(builder, 10, 4, R.string.Sequential, R.drawable.menu_all_six);
            }
            // Лихорадка за минуту
            case "Org_Functional_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgFunctional", 2);
                // Time on name and formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Substances,
                        R.drawable.menu_all_time
                );
            }
            // Лихорадка за минуту с картинками
            case "Org_Functional_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgFunctional", 2);
                // Time_Pics on the picture pair.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Formulas,
                        R.drawable.menu_main_flash);
            }
            // Флэшкарты
            case "Org_Functional_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgFunctional", 5);
                // Shared name-and-formula array on both sides.
                builder.setAnswerColumns(nameFormulaColumns);
                builder.setQuestionColumns(flashcardColumns);
                builder.setItemCount(3);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.menu_2_time);
                return builder.build();
            }
            // Функциональные группы
            // Таблица
            case "Org_Functional_Table": {
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataOrgFunctional");
                // table_org_functional_name is this table's array.
                table.addColumn(1, "name",
                        R.array.table_org_functional_name,
                        R.string.Substance_header,
                        R.id.header_compound,
                        R.id.column_compound);
                table.addColumn(2, "formula",
                        0,
                        R.string.Formula_header,
                        R.id.header_formula,
                        R.id.column_formula
                );
                table.setTitle(R.string.Table);
                table.setIcon(R.drawable.menu_2_six);
                return table.build();
            }

            // Карбоновые кислоты
            // Множественный выбор
            case "Org_Carboxylic_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgCarboxylic", 2);
                // The carboxylic cases read DataOrgCarboxylic with the organic column choices,
                // starting with the name for a formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Substances, R.drawable.menu_1_hard);
            }
            // Множественный выбор с картинками
            case "Org_Carboxylic_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgCarboxylic", 2);
                // Picture answered for a name question.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Formulas, R.drawable.menu_1_multiple);
            }
            // Легкое
            case "Org_Carboxylic_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgCarboxylic", 3);
                // Easy: name from formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Easy, R.drawable.menu_main_2);
            }
            // Сложное
            case "Org_Carboxylic_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgCarboxylic", 4);
                // Hard: name from formula, value 4.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Hard, R.drawable.menu_main_all);
            }
            // Перетаскивание
            case "Org_Carboxylic_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgCarboxylic", 7);
                // Match: picture for name.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_2_easy);
            }
            // Секвенциальный выбор
            case "Org_Carboxylic_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgCarboxylic", 6);
                // Six: picture for name.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildSequential(builder, 10, 4, R.string.Sequential, R.drawable.menu_all_six);
            }
            // Лихорадка за минуту
            case "Org_Carboxylic_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgCarboxylic", 2);
                // Time: name for formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Substances,
                        R.drawable.menu_all_time
                );
            }
            // Лихорадка за минуту с картинками
            case "Org_Carboxylic_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgCarboxylic", 2);
                // Time_Pics: picture for name.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Formulas,
                        R.drawable.menu_main_flash);
            }
            // Флэшкарты
            case "Org_Carboxylic_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgCarboxylic", 5);
                // Shared name-and-formula array on both sides.
                builder.setAnswerColumns(nameFormulaColumns);
                builder.setQuestionColumns(flashcardColumns);
                builder.setItemCount(3);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.menu_2_time);
                return builder.build();
            }
            // Карбоновые кислоты
            // Таблица
            case "Org_Carboxylic_Table": {
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataOrgCarboxylic");
                // table_org_carboxylic_name is this table's array.
                table.addColumn(1, "name",
                        R.array.table_org_carboxylic_name,
                        R.string.Substance_header,
                        R.id.header_compound,
                        R.id.column_compound);
                table.addColumn(2, "formula",
                        0,
                        R.string.Formula_header,
                        R.id.header_formula,
                        R.id.column_formula
                );
                table.setTitle(R.string.Table);
                table.setIcon(R.drawable.menu_2_six);
                return table.build();
            }

            // Другие соединения
            // Множественный выбор
            case "Org_Other_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgOther", 2);
                // The other-compound cases read DataOrgOther with the organic setup, starting with
                // the name for a formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Substances, R.drawable.menu_1_hard);
            }
            // Множественный выбор с картинками
            case "Org_Other_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgOther", 2);
                // Picture answered for a name question.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Formulas, R.drawable.menu_1_multiple);
            }
            // Легкое
            case "Org_Other_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgOther", 3);
                // Easy: name from formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Easy, R.drawable.menu_main_2);
            }
            // Сложное
            case "Org_Other_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgOther", 4);
                // Hard: the same direction, value 4.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Hard, R.drawable.menu_main_all);
            }
            // Перетаскивание
            case "Org_Other_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgOther", 7);
                // Match: picture for name, 8 and 2.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_2_easy);
            }
            // Секвенциальный выбор
            case "Org_Other_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgOther", 6);
                // Six: picture for name, 10 and 4.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildSequential(builder, 10, 4, R.string.Sequential, R.drawable.menu_all_six);
            }
            // Лихорадка за минуту
            case "Org_Other_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgOther", 2);
                // Time: name for formula, 8 and 25.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Substances,
                        R.drawable.menu_all_time
                );
            }
            // Лихорадка за минуту с картинками
            case "Org_Other_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgOther", 2);
                // Time_Pics: picture for name.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Formulas,
                        R.drawable.menu_main_flash);
            }
            // Флэшкарты
            case "Org_Other_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgOther", 5);
                // Shared name-and-formula array on both sides.
                builder.setAnswerColumns(nameFormulaColumns);
                builder.setQuestionColumns(flashcardColumns);
                builder.setItemCount(3);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.menu_2_time);
                return builder.build();
            }
            // Другие соединения
            // Таблица
            case "Org_Other_Table": {
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataOrgOther");
                // table_org_other_name is this table's array.
                table.addColumn(1, "name",
                        R.array.table_org_other_name,
                        R.string.Substance_header,
                        R.id.header_compound,
                        R.id.column_compound);
                table.addColumn(2, "formula",
                        0,
                        R.string.Formula_header,
                        R.id.header_formula,
                        R.id.column_formula
                );
                table.setTitle(R.string.Table);
                table.setIcon(R.drawable.menu_2_six);
                return table.build();
            }

            // Амниокислоты
            // Множественный выбор
            case "Org_Amino_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgAminoacids", 2);
                // The amino cases carry the Org_Amino prefix but read DataOrgAminoacids; Multiple
                // answers with the name for a formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Substances, R.drawable.menu_1_hard);
            }
            // Множественный выбор с картинками
            case "Org_Amino_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgAminoacids", 2);
                // Picture answered for a name question.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Formulas, R.drawable.menu_1_multiple);
            }
            // Легкое
            case "Org_Amino_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgAminoacids", 3);
                // Easy: name from formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Easy, R.drawable.menu_main_2);
            }
            // Сложное
            case "Org_Amino_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgAminoacids", 4);
                // Hard: name from formula, value 4.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Hard, R.drawable.menu_main_all);
            }
            // Перетаскивание
            case "Org_Amino_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgAminoacids", 7);
                // Match: picture for name.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_2_easy);
            }
            // Секвенциальный выбор
            case "Org_Amino_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgAminoacids", 6);
                // Six: picture for name.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildSequential(builder, 10, 4, R.string.Sequential, R.drawable.menu_all_six);
            }
            // Лихорадка за минуту
            case "Org_Amino_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgAminoacids", 2);
                // Time: name for formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Substances,
                        R.drawable.menu_all_time
                );
            }
            // Лихорадка за минуту с картинками
            case "Org_Amino_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgAminoacids", 2);
                // Time_Pics: picture for name.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Formulas,
                        R.drawable.menu_main_flash);
            }
            // Флэшкарты
            case "Org_Amino_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgAminoacids", 5);
                // Shared name-and-formula array on both sides.
                builder.setAnswerColumns(nameFormulaColumns);
                builder.setQuestionColumns(flashcardColumns);
                builder.setItemCount(3);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.menu_2_time);
                return builder.build();
            }
            // Амниокислоты
            // Таблица
            case "Org_Amino_Table": {
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataOrgAminoacids");
                // The array is table_org_aminoacids_name, spelled like the data set, not like the
                // Org_Amino mode prefix.
                table.addColumn(1, "name",
                        R.array.table_org_aminoacids_name,
                        R.string.Substance_header,
                        R.id.header_compound,
                        R.id.column_compound);
                table.addColumn(2, "formula",
                        0,
                        R.string.Formula_header,
                        R.id.header_formula,
                        R.id.column_formula
                );
                table.setTitle(R.string.Table);
                table.setIcon(R.drawable.menu_2_six);
                return table.build();
            }

            // Природные соединения
            // Множественный выбор
            case "Org_Natural_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgNatural", 2);
                // The natural-product cases read DataOrgNatural and close the organic groups,
                // starting with the name for a formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Substances, R.drawable.menu_1_hard);
            }
            // Множественный выбор с картинками
            case "Org_Natural_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgNatural", 2);
                // Picture answered for a name question.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Formulas, R.drawable.menu_1_multiple);
            }
            // Легкое
            case "Org_Natural_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgNatural", 3);
                // Easy: name from formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Easy, R.drawable.menu_main_2);
            }
            // Сложное
            case "Org_Natural_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgNatural", 4);
                // Hard: name from formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Hard, R.drawable.menu_main_all);
            }
            // Перетаскивание
            case "Org_Natural_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgNatural", 7);
                // Match: picture for name.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_2_easy);
            }
            // Секвенциальный выбор
            case "Org_Natural_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgNatural", 6);
                // Six: picture for name.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildSequential(builder, 10, 4, R.string.Sequential, R.drawable.menu_all_six);
            }
            // Лихорадка за минуту
            case "Org_Natural_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgNatural", 2);
                // Time: name for formula.
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Substances,
                        R.drawable.menu_all_time
                );
            }
            // Лихорадка за минуту с картинками
            case "Org_Natural_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgNatural", 2);
                // Time_Pics: picture for name.
                builder.setAnswerColumns(pictureColumn);
                builder.setQuestionColumns(nameOnlyColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._1_Minute_Formulas,
                        R.drawable.menu_main_flash);
            }
            // Флэшкарты
            case "Org_Natural_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataOrgNatural", 5);
                // Shared name-and-formula array on both sides.
                builder.setAnswerColumns(nameFormulaColumns);
                builder.setQuestionColumns(flashcardColumns);
                builder.setItemCount(3);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.menu_2_time);
                return builder.build();
            }
            // Природные соединения
            // Таблица
            case "Org_Natural_Table": {
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataOrgNatural");
                // table_org_natural_name is the last organic table array.
                table.addColumn(1, "name",
                        R.array.table_org_natural_name,
                        R.string.Substance_header,
                        R.id.header_compound,
                        R.id.column_compound);
                table.addColumn(2, "formula",
                        0,
                        R.string.Formula_header,
                        R.id.header_formula,
                        R.id.column_formula
                );
                table.setTitle(R.string.Table);
                table.setIcon(R.drawable.menu_2_six);
                return table.build();
            }

            // Периоды 1-3
            // Множественный выбор
            case "Elem_13_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem13", 2);
                // Element cases use elementNameColumn and symbolColumn instead of the compound
                // arrays. Multiple answers with the name for a symbol question.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                // The title is _4_Elements, with the same 8 as every buildMultiple call.
                return ModePresets.buildMultiple(builder, 8, R.string._4_Elements, R.drawable.menu_3si);
            }
            // Множественный выбор с картинками
            case "Elem_13_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem13", 2);
                // Pics swaps to the symbol as answer and the name as question, titled _4_Symbols.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Symbols, R.drawable.menu_4br);
            }
            // Легкое
            case "Elem_13_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem13", 3);
                // Easy: name from symbol, value 3.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Easy, R.drawable.menu_3na);
            }
            // Сложное
            case "Elem_13_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem13", 4);
                // Element Hard, like organic Hard, keeps Easy's direction; only the value 4, the
                // title and the icon change.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Hard, R.drawable.menu_5xe);
            }
            // Перетаскивание
            case "Elem_13_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem13", 7);
                // Match answers with the symbol for a name question, 8 and 2.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_7pu);
            }
            // Секвенциальный выбор
            case "Elem_13_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem13", 6);
                // Six answers with the symbol as well.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                // Periods 1 to 3, 4 and 5 pass 8 and 3. Periods 6 and 7 pass 16 and 6, and all
                // elements pass 80 and 20.
                return ModePresets.buildSequential(builder, 8, 3, R.string.Sequential, R.drawable.menu_6sm);
            }
            // Лихорадка за минуту
            case "Elem_13_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem13", 2);
                // Time: name from symbol, value 2.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                // Element Time cases use the _4_Elements___1_Minute title, where compound groups
                // use _1_Minute_Substances.
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._4_Elements___1_Minute,
                        R.drawable.menu_5in
                );
            }
            // Лихорадка за минуту с картинками
            case "Elem_13_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem13", 2);
                // Time_Pics: symbol from name.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._4_Symbols___1_Minute,
                        R.drawable.menu_7th
                );
            }
            // Флэшкарты
            case "Elem_13_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem13", 5);
                // Element flashcards use the two single arrays, name as the answer and symbol as
                // the question, instead of one shared array on both sides.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                // Item count 3 and limit -1, as in the compound flashcards.
                builder.setItemCount(3);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.menu_3s);
                return builder.build();
            }
            // Периоды 1-3
            // Таблица
            case "Elem_13_Table": {
                // Element tables add three calls that compound tables lack: setElementLayout,
                // setNumbered and setKeyColumn.
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataElem13");
                // Called on every element table but never on a compound table or on the periodic
                // table.
                table.setElementLayout();
                table.setNumbered();
                // Keys on "name" here, while Elem_Periodic_Table keys on "symbol".
                table.setKeyColumn("name");
                // Three columns numbered 1 to 3, each with its own per-group array; none passes 0
                // the way the compound formula column does.
                table.addColumn(1, "number",
                        R.array.table_elem_13_number,
                        R.string.number_header,
                        R.id.header_number,
                        R.id.column_number);
                // Column 2 reads "name" from table_elem_13_name under the name_element header.
                table.addColumn(2, "name",
                        R.array.table_elem_13_name,
                        R.string.name_element,
                        R.id.header_name,
                        R.id.column_name
                );
                // Column 3 reads "symbol" with its own array and ids.
                table.addColumn(3, "symbol",
                        R.array.table_elem_13_symbol,
                        R.string.symbol,
                        R.id.header_symbol,
                        R.id.column_symbol
                );
                table.setTitle(R.string.Table);
                // menu_6pt is the icon of every element table.
                table.setIcon(R.drawable.menu_6pt);
                return table.build();
            }

            // 4
            // Множественный выбор
            case "Elem_4_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem4", 2);
                // Period 4 reads DataElem4 and repeats the period 1 to 3 setup; Multiple answers
                // with the name for a symbol.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Elements, R.drawable.menu_3si);
            }
            // Множественный выбор с картинками
            case "Elem_4_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem4", 2);
                // Pics: symbol for name.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Symbols, R.drawable.menu_4br);
            }
            // Легкое
            case "Elem_4_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem4", 3);
                // Easy: name from symbol.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Easy, R.drawable.menu_3na);
            }
            // Сложное
            case "Elem_4_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem4", 4);
                // Hard: name from symbol, value 4.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Hard, R.drawable.menu_5xe);
            }
            // Перетаскивание
            case "Elem_4_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem4", 7);
                // Match: symbol for name, 8 and 2.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_7pu);
            }
            // Секвенциальный выбор
            case "Elem_4_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem4", 6);
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                // Period 4 passes 8 and 3, the same pair as periods 1 to 3.
                return ModePresets.buildSequential(builder, 8, 3, R.string.Sequential, R.drawable.menu_6sm);
            }
            // Лихорадка за минуту
            case "Elem_4_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem4", 2);
                // Time: name from symbol.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._4_Elements___1_Minute,
                        R.drawable.menu_5in
                );
            }
            // Лихорадка за минуту с картинками
            case "Elem_4_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem4", 2);
                // Time_Pics: symbol from name.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._4_Symbols___1_Minute,
                        R.drawable.menu_7th
                );
            }
            // Флэшкарты
            case "Elem_4_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem4", 5);
                // Name as answer, symbol as question, item count 3.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                builder.setItemCount(3);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.menu_3s);
                return builder.build();
            }
            // Таблица
            case "Elem_4_Table": {
                // The period 4 table repeats the element table setup with DataElem4 and the
                // table_elem_4 arrays.
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataElem4");
                table.setElementLayout();
                table.setNumbered();
                // Keyed on "name", as in every element table.
                table.setKeyColumn("name");
                // Number column from table_elem_4_number.
                table.addColumn(1, "number",
                        R.array.table_elem_4_number,
                        R.string.number_header,
                        R.id.header_number,
                        R.id.column_number);
                table.addColumn(2, "name",
                        R.array.table_elem_4_name,
                        R.string.name_element,
                        R.id.header_name,
                        R.id.column_name
                );
                table.addColumn(3, "symbol",
                        R.array.table_elem_4_symbol,
                        R.string.symbol,
                        R.id.header_symbol,
                        R.id.column_symbol
                );
                table.setTitle(R.string.Table);
                table.setIcon(R.drawable.menu_6pt);
                return table.build();
            }

            // 5
            // Множественный выбор
            case "Elem_5_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem5", 2);
                // Period 5 reads DataElem5 with the element setup; Multiple answers with the name.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Elements, R.drawable.menu_3si);
            }
            // Множественный выбор с картинками
            case "Elem_5_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem5", 2);
                // Pics: symbol for name.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Symbols, R.drawable.menu_4br);
            }
            // Легкое
            case "Elem_5_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem5", 3);
                // Easy: name from symbol.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Easy, R.drawable.menu_3na);
            }
            // Сложное
            case "Elem_5_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem5", 4);
                // Hard: name from symbol.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Hard, R.drawable.menu_5xe);
            }
            // Перетаскивание
            case "Elem_5_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem5", 7);
                // Match: symbol for name.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_7pu);
            }
            // Секвенциальный выбор
            case "Elem_5_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem5", 6);
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                // Period 5 still passes 8 and 3; the pair grows only from period 6.
                return ModePresets.buildSequential(builder, 8, 3, R.string.Sequential, R.drawable.menu_6sm);
            }
            // Лихорадка за минуту
            case "Elem_5_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem5", 2);
                // Time: name from symbol.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._4_Elements___1_Minute,
                        R.drawable.menu_5in
                );
            }
            // Лихорадка за минуту с картинками
            case "Elem_5_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem5", 2);
                // Time_Pics: symbol from name.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._4_Symbols___1_Minute,
                        R.drawable.menu_7th
                );
            }
            // Флэшкарты
            case "Elem_5_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem5", 5);
                // Name as answer, symbol as question.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                builder.setItemCount(3);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.menu_3s);
                return builder.build();
            }
            // Таблица
            case "Elem_5_Table": {
                // The period 5 table uses DataElem5 and the table_elem_5 arrays.
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataElem5");
                table.setElementLayout();
                table.setNumbered();
                table.setKeyColumn("name");
                // Column 1 reads "number" from table_elem_5_number.
                table.addColumn(1, "number",
                        R.array.table_elem_5_number,
                        R.string.number_header,
                        R.id.header_number,
                        R.id.column_number);
                table.addColumn(2, "name",
                        R.array.table_elem_5_name,
                        R.string.name_element,
                        R.id.header_name,
                        R.id.column_name
                );
                table.addColumn(3, "symbol",
                        R.array.table_elem_5_symbol,
                        R.string.symbol,
                        R.id.header_symbol,
                        R.id.column_symbol
                );
                table.setTitle(R.string.Table);
                table.setIcon(R.drawable.menu_6pt);
                return table.build();
            }

            // 6
            // Множественный выбор
            case "Elem_6_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem6", 2);
                // Period 6 reads DataElem6; Multiple answers with the name.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Elements, R.drawable.menu_3si);
            }
            // Множественный выбор с картинками
            case "Elem_6_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem6", 2);
                // Pics: symbol for name.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Symbols, R.drawable.menu_4br);
            }
            // Легкое
            case "Elem_6_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem6", 3);
                // Easy: name from symbol.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Easy, R.drawable.menu_3na);
            }
            // Сложное
            case "Elem_6_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem6", 4);
                // Hard: name from symbol.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Hard, R.drawable.menu_5xe);
            }
            // Перетаскивание
            case "Elem_6_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem6", 7);
                // Match keeps 8 and 2 even where Six grows.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_7pu);
            }
            // Секвенциальный выбор
            case "Elem_6_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem6", 6);
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                // Period 6 passes 16 and 6, double the 8 and 3 of periods 1 to 5.
                return ModePresets.buildSequential(builder, 16, 6, R.string.Sequential, R.drawable.menu_6sm);
            }
            // Лихорадка за минуту
            case "Elem_6_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem6", 2);
                // Time: name from symbol.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._4_Elements___1_Minute,
                        R.drawable.menu_5in
                );
            }
            // Лихорадка за минуту с картинками
            case "Elem_6_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem6", 2);
                // Time_Pics: symbol from name.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._4_Symbols___1_Minute,
                        R.drawable.menu_7th
                );
            }
            // Флэшкарты
            case "Elem_6_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem6", 5);
                // Name as answer, symbol as question.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                builder.setItemCount(3);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.menu_3s);
                return builder.build();
            }
            // Таблица
            case "Elem_6_Table": {
                // The period 6 table uses DataElem6 and the table_elem_6 arrays.
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataElem6");
                table.setElementLayout();
                table.setNumbered();
                table.setKeyColumn("name");
                // Column 1 reads "number" from table_elem_6_number.
                table.addColumn(1, "number",
                        R.array.table_elem_6_number,
                        R.string.number_header,
                        R.id.header_number,
                        R.id.column_number);
                table.addColumn(2, "name",
                        R.array.table_elem_6_name,
                        R.string.name_element,
                        R.id.header_name,
                        R.id.column_name
                );
                table.addColumn(3, "symbol",
                        R.array.table_elem_6_symbol,
                        R.string.symbol,
                        R.id.header_symbol,
                        R.id.column_symbol
                );
                table.setTitle(R.string.Table);
                table.setIcon(R.drawable.menu_6pt);
                return table.build();
            }

            // 7
            // Множественный выбор
            case "Elem_7_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem7", 2);
                // Period 7 reads DataElem7; Multiple answers with the name.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Elements, R.drawable.menu_3si);
            }
            // Множественный выбор с картинками
            case "Elem_7_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem7", 2);
                // Pics: symbol for name.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Symbols, R.drawable.menu_4br);
            }
            // Легкое
            case "Elem_7_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem7", 3);
                // Easy: name from symbol.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Easy, R.drawable.menu_3na);
            }
            // Сложное
            case "Elem_7_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem7", 4);
                // Hard: name from symbol.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Hard, R.drawable.menu_5xe);
            }
            // Перетаскивание
            case "Elem_7_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem7", 7);
                // Match: symbol for name, 8 and 2.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_7pu);
            }
            // Секвенциальный выбор
            case "Elem_7_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem7", 6);
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                // Period 7 passes 16 and 6, the same pair as period 6.
                return ModePresets.buildSequential(builder, 16, 6, R.string.Sequential, R.drawable.menu_6sm);
            }
            // Лихорадка за минуту
            case "Elem_7_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem7", 2);
                // Time: name from symbol.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._4_Elements___1_Minute,
                        R.drawable.menu_5in
                );
            }
            // Лихорадка за минуту с картинками
            case "Elem_7_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem7", 2);
                // Time_Pics: symbol from name.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._4_Symbols___1_Minute,
                        R.drawable.menu_7th
                );
            }
            // Флэшкарты
            case "Elem_7_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElem7", 5);
                // Name as answer, symbol as question.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                builder.setItemCount(3);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.menu_3s);
                return builder.build();
            }
            // Таблица
            case "Elem_7_Table": {
                // The period 7 table uses DataElem7 and the table_elem_7 arrays.
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataElem7");
                table.setElementLayout();
                table.setNumbered();
                table.setKeyColumn("name");
                // Column 1 reads "number" from table_elem_7_number.
                table.addColumn(1, "number",
                        R.array.table_elem_7_number,
                        R.string.number_header,
                        R.id.header_number,
                        R.id.column_number);
                table.addColumn(2, "name",
                        R.array.table_elem_7_name,
                        R.string.name_element,
                        R.id.header_name,
                        R.id.column_name
                );
                table.addColumn(3, "symbol",
                        R.array.table_elem_7_symbol,
                        R.string.symbol,
                        R.id.header_symbol,
                        R.id.column_symbol
                );
                table.setTitle(R.string.Table);
                table.setIcon(R.drawable.menu_6pt);
                return table.build();
            }

            // Все элементы
            // Множественный выбор
            case "Elem_All_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElemAll", 2);
                // All-element cases read DataElemAll, the data set the periodic table shares;
                // Multiple answers with the name.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Elements, R.drawable.menu_3si);
            }
            // Множественный выбор с картинками
            case "Elem_All_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElemAll", 2);
                // Pics: symbol for name.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildMultiple(builder, 8, R.string._4_Symbols, R.drawable.menu_4br);
            }
            // Легкое
            case "Elem_All_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElemAll", 3);
                // Easy: name from symbol.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Easy, R.drawable.menu_3na);
            }
            // Сложное
            case "Elem_All_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElemAll", 4);
                // Hard: name from symbol.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Hard, R.drawable.menu_5xe);
            }
            // Перетаскивание
            case "Elem_All_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElemAll", 7);
                // Match keeps 8 and 2 for the full element set as well.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildMatch(builder, 8, 2, R.string.Drag_mode, R.drawable.menu_7pu);
            }
            // Секвенциальный выбор
            case "Elem_All_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElemAll", 6);
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                // 80 and 20 are the largest element pair, against 16 and 6 for periods 6 and 7.
                return ModePresets.buildSequential(builder, 80, 20, R.string.Sequential, R.drawable.menu_6sm);
            }
            // Лихорадка за минуту
            case "Elem_All_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElemAll", 2);
                // Time: name from symbol, 8 and 25.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._4_Elements___1_Minute,
                        R.drawable.menu_5in
                );
            }
            // Лихорадка за минуту с картинками
            case "Elem_All_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElemAll", 2);
                // Time_Pics: symbol from name.
                builder.setAnswerColumns(symbolColumn);
                builder.setQuestionColumns(elementNameColumn);
                return ModePresets.buildTimed(builder, 8, 25,
                        R.string._4_Symbols___1_Minute,
                        R.drawable.menu_7th
                );
            }
            // Флэшкарты
            case "Elem_All_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "DataElemAll", 5);
                // Name as answer, symbol as question, item count 3.
                builder.setAnswerColumns(elementNameColumn);
                builder.setQuestionColumns(symbolColumn);
                builder.setItemCount(3);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.menu_3s);
                return builder.build();
            }
            // Таблица
            case "Elem_All_Table": {
                // The all-element table uses DataElemAll and the table_elem_all arrays.
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataElemAll");
                table.setElementLayout();
                table.setNumbered();
                table.setKeyColumn("name");
                // table_elem_all_number is also the one array the periodic table passes.
                table.addColumn(1, "number",
                        R.array.table_elem_all_number,
                        R.string.number_header,
                        R.id.header_number,
                        R.id.column_number);
                table.addColumn(2, "name",
                        R.array.table_elem_all_name,
                        R.string.name_element,
                        R.id.header_name,
                        R.id.column_name
                );
                table.addColumn(3, "symbol",
                        R.array.table_elem_all_symbol,
                        R.string.symbol,
                        R.id.header_symbol,
                        R.id.column_symbol
                );
                table.setTitle(R.string.Table);
                table.setIcon(R.drawable.menu_6pt);
                return table.build();
            }

            // Периодическая таблица
            case "Elem_Periodic_Table": {
                // The periodic table is the only table with setPeriodicLayout and without
                // setElementLayout or setNumbered. It reads DataElemAll like the Elem_All cases.
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                table.setDataSet("DataElemAll");
                table.setPeriodicLayout();
                // The only table keyed on "symbol"; every element table keys on "name".
                table.setKeyColumn("symbol");
                // A single column, "number", using the same array and ids as column 1 of
                // Elem_All_Table. No name or symbol column is added.
                table.addColumn(1, "number",
                        R.array.table_elem_all_number,
                        R.string.number_header,
                        R.id.header_number,
                        R.id.column_number);
                // setCellLayout appears only here, after the column is added rather than with the
                // other layout call before it.
                table.setCellLayout();
                table.setTitle(R.string.Periodic_Table);
                // The title is Periodic_Table and the icon main_6pt, both used by no other case.
                table.setIcon(R.drawable.main_6pt);
                return table.build();
            }

            // Level chemical Multiple cases skip buildMultiple and set the builder themselves,
            // with 12 items instead of the 8 the helper gets elsewhere. They read Multiple1,
            // shared by every Chemicals_1 case except Easy and Hard.
            case "Chemicals_1_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "Multiple1", 2);
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                // 12 is the item count of every level chemical Multiple and Time case.
                builder.setItemCount(12);
                // setShowChoices appears only in the chemical Multiple, Multiple_Pics, Time and
                // Time_Pics cases.
                builder.setShowChoices();
                builder.setTitle(R.string._4_Substances);
                builder.setIcon(R.drawable.menu_1_multiple);
                return builder.build();
            }
            // Pics swaps to the formula as answer for a name question, with the same 12 items and
            // choice display.
            case "Chemicals_1_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "Multiple1", 2);
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                builder.setItemCount(12);
                builder.setShowChoices();
                builder.setTitle(R.string._4_Formulas);
                builder.setIcon(R.drawable.menu_main_1);
                return builder.build();
            }
            // Easy reads Chemicals1, not Multiple1, and uses the answer and question columns,
            // which no other group uses.
            case "Chemicals_1_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "Chemicals1", 3);
                builder.setAnswerColumns(answerColumn);
                builder.setQuestionColumns(questionColumn);
                // buildWriting gets the same 5 and 5 as every writing case.
                return ModePresets.buildWriting(builder, 5, 5, R.string.Easy, R.drawable.menu_1_easy);
            }
            // Hard keeps Easy's data set and columns; only the value 4, the title and the icon
            // change.
            case "Chemicals_1_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "Chemicals1", 4);
                builder.setAnswerColumns(answerColumn);
                builder.setQuestionColumns(questionColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Hard, R.drawable.menu_1_hard);
            }
            // Match reads Multiple1 with the formula as the answer.
            case "Chemicals_1_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "Multiple1", 7);
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                // 12 and 2, where non-chemical Match cases pass 8 and 2.
                return ModePresets.buildMatch(builder, 12, 2, R.string.Drag_mode, R.drawable.menu_inorgmetal);
            }
            // Six answers with the formula on Multiple1.
            case "Chemicals_1_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "Multiple1", 6);
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                // 70 and 15 for each level, against 150 and 30 for all chemicals.
                return ModePresets.buildSequential(builder, 70, 15, R.string.Sequential, R.drawable.menu_main_table);
            }
            // Level Time cases replace buildTimed with setTimed, 12 items and a question limit of
            // 25. The 25 equals the second number every buildTimed call gets, while the item count
            // is 12 instead of 8.
            case "Chemicals_1_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "Multiple1", 2);
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                // setTimed is called only in the six chemical Time and Time_Pics cases.
                builder.setTimed();
                builder.setItemCount(12);
                // 25 is the only positive question limit set in createMode; flashcards pass -1.
                builder.setQuestionLimit(25);
                builder.setShowChoices();
                builder.setTitle(R.string._1_Minute_Substances);
                builder.setIcon(R.drawable.menu_1_time);
                return builder.build();
            }
            // Time_Pics: formula from name, otherwise the same setter calls as Time.
            case "Chemicals_1_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "Multiple1", 2);
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                builder.setTimed();
                builder.setItemCount(12);
                builder.setQuestionLimit(25);
                builder.setShowChoices();
                builder.setTitle(R.string._1_Minute_Formulas);
                builder.setIcon(R.drawable.menu_1_time_pics);
                return builder.build();
            }
            // Level two mirrors level one, with Multiple2 in place of Multiple1.
            case "Chemicals_2_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "Multiple2", 2);
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                // 12 items, as in level one.
                builder.setItemCount(12);
                builder.setShowChoices();
                builder.setTitle(R.string._4_Substances);
                builder.setIcon(R.drawable.menu_2_multiple);
                return builder.build();
            }
            // Pics: formula for name on Multiple2.
            case "Chemicals_2_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "Multiple2", 2);
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                builder.setItemCount(12);
                builder.setShowChoices();
                builder.setTitle(R.string._4_Formulas);
                builder.setIcon(R.drawable.menu_main_2);
                return builder.build();
            }
            // Easy reads Chemicals2 with the answer and question columns.
            case "Chemicals_2_Easy": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "Chemicals2", 3);
                builder.setAnswerColumns(answerColumn);
                builder.setQuestionColumns(questionColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Easy, R.drawable.menu_2_easy);
            }
            // Hard: the same columns as Easy, value 4.
            case "Chemicals_2_Hard": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "Chemicals2", 4);
                builder.setAnswerColumns(answerColumn);
                builder.setQuestionColumns(questionColumn);
                return ModePresets.buildWriting(builder, 5, 5, R.string.Hard, R.drawable.menu_2_hard);
            }
            // Match: formula for name, 12 and 2.
            case "Chemicals_2_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "Multiple2", 7);
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildMatch(builder, 12, 2, R.string.Drag_mode, R.drawable.menu_all_multiple);
            }
            // Six: formula for name, 70 and 15 like level one.
            case "Chemicals_2_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "Multiple2", 6);
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                return ModePresets.buildSequential(builder, 70, 15, R.string.Sequential, R.drawable.menu_2_six);
            }
            // Time: setTimed, 12 items, limit 25 on Multiple2.
            case "Chemicals_2_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "Multiple2", 2);
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                builder.setTimed();
                builder.setItemCount(12);
                builder.setQuestionLimit(25);
                builder.setShowChoices();
                builder.setTitle(R.string._1_Minute_Substances);
                builder.setIcon(R.drawable.menu_2_time);
                return builder.build();
            }
            // Time_Pics: formula from name with the same timed setters.
            case "Chemicals_2_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "Multiple2", 2);
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                builder.setTimed();
                builder.setItemCount(12);
                builder.setQuestionLimit(25);
                builder.setShowChoices();
                builder.setTitle(R.string._1_Minute_Formulas);
                builder.setIcon(R.drawable.menu_2_time_pics);
                return builder.build();
            }
            // All-chemical cases read ChemicalsAll for every variant. There is no Easy or Hard
            // case here, matching the six names in the "All" entry.
            case "Chemicals_All_Multiple": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "ChemicalsAll", 2);
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                // 12 items with choices shown, the same as the level Multiple cases.
                builder.setItemCount(12);
                builder.setShowChoices();
                builder.setTitle(R.string._4_Substances);
                builder.setIcon(R.drawable.menu_all_multiple);
                return builder.build();
            }
            // Pics: formula for name on ChemicalsAll.
            case "Chemicals_All_Multiple_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "ChemicalsAll", 2);
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                builder.setItemCount(12);
                builder.setShowChoices();
                builder.setTitle(R.string._4_Formulas);
                builder.setIcon(R.drawable.menu_main_flash);
                return builder.build();
            }
            // Match: formula for name.
            case "Chemicals_All_Match": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "ChemicalsAll", 7);
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                // 12 and 2, as in the level Match cases.
                return ModePresets.buildMatch(builder, 12, 2, R.string.Drag_mode, R.drawable.menu_2_easy);
            }
            // Six: formula for name on the full set.
            case "Chemicals_All_Six": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "ChemicalsAll", 6);
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                // 150 and 30 are the largest sequential pair in createMode, about twice the 70 and
                // 15 used per level.
                return ModePresets.buildSequential(builder, 150, 30, R.string.Sequential, R.drawable.menu_all_six);
            }
            // Time: setTimed, 12 items, limit 25.
            case "Chemicals_All_Time": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "ChemicalsAll", 2);
                builder.setAnswerColumns(nameColumn);
                builder.setQuestionColumns(formulaColumn);
                builder.setTimed();
                builder.setItemCount(12);
                builder.setQuestionLimit(25);
                builder.setShowChoices();
                builder.setTitle(R.string._1_Minute_Substances);
                builder.setIcon(R.drawable.menu_all_time);
                return builder.build();
            }
            // Time_Pics: formula from name with the timed setters.
            case "Chemicals_All_Time_Pics": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "ChemicalsAll", 2);
                builder.setAnswerColumns(formulaColumn);
                builder.setQuestionColumns(nameColumn);
                builder.setTimed();
                builder.setItemCount(12);
                builder.setQuestionLimit(25);
                builder.setShowChoices();
                builder.setTitle(R.string._1_Minute_Formulas);
                builder.setIcon(R.drawable.menu_main_all);
                return builder.build();
            }
            // Listed on the mixed parent, not on the "All" entry. It uses the shared
            // name-and-formula array on both sides.
            case "Chemicals_All_Flashcards": {
                // Тип режима.
                final QuizModeBuilder builder = ModePresets.createBuilder(query, "ChemicalsAll", 5);
                builder.setAnswerColumns(nameFormulaColumns);
                builder.setQuestionColumns(flashcardColumns);
                // 5 instead of the 3 every other flashcard case sets.
                builder.setItemCount(5);
                builder.setCardMode();
                builder.setFlippable();
                builder.setQuestionLimit(-1);
                builder.setTitle(R.string.Flashcards);
                builder.setIcon(R.drawable.main_flash);
                return builder.build();
            }
            // Таблица
            case "TableAll": {
                // TableAll is the only mode name without a group prefix; it sits on the mixed
                // parent next to the all-chemicals flashcards.
                final TableModeBuilder table = new TableModeBuilder();
                table.setName(query);
                // The same ChemicalsAll data set the all-chemical quiz cases read.
                table.setDataSet("ChemicalsAll");
                // Column 1 reads "name" from table_all_name; column 2 passes 0, as in the other
                // compound tables.
                table.addColumn(1, "name",
                        R.array.table_all_name,
                        R.string.Substance_header,
                        R.id.header_compound,
                        R.id.column_compound);
                table.addColumn(2, "formula",
                        0,
                        R.string.Formula_header,
                        R.id.header_formula,
                        R.id.column_formula
                );
                table.setTitle(R.string.Table);
                // main_table is also the drawable of the hydrocarbons menu entry.
                table.setIcon(R.drawable.main_table);
                return table.build();
            }
            // Reached by any name without a case, including a name that is listed in modeInfos but
            // has no matching label above. The message ends with the requested name, so the
            // offending string shows in the exception text.
            default:
                // IllegalArgumentException is unchecked, so callers are not forced to catch it.
                // Every mode name listed in modeInfos has a case above, so only names from
                // elsewhere land here.
                throw new IllegalArgumentException(
                        "ModeInfoFactory: unknown mode name: " + query);
        }
    }
}
