/*
 * Builds the table of interface texts for the chosen language: each key is the English source
 * phrase and each value is the text to show. On construction the bundle reads the "Language" entry
 * of the shared AppContext settings and fills itself through exactly one of four loader methods.
 * Any value it does not recognise falls back to English. getLanguages lists the four names the
 * constructor recognises, so storing one of them as that setting selects the matching loader the
 * next time a bundle is built. Lookups go through the inherited Properties methods; the loaders
 * only put entries.
 */
package velrelin;

import java.util.Properties;

/**
 * Extends Properties with no defaults table, so getProperty on a key absent from the loaded
 * language returns null rather than the English text. A caller must therefore use keys present
 * here or pass a fallback to getProperty(key, default). Because Properties is a Hashtable, each
 * setProperty replaces any earlier value for the same key, and the table never holds two entries
 * for one key.
 */
public final class LanguageBundle extends Properties {

    /**
     * Chooses the language once, at construction. Changing the setting later does not alter an
     * existing bundle, so a new LanguageBundle must be built, or a loader called directly, for the
     * change to take effect.
     */
    public LanguageBundle() {
        // The no-argument Properties constructor leaves the defaults table null, which is why a
        // missing key yields null instead of a fallback value.
        super();
        // Precondition: AppContext.settings must already hold a "Language" entry when this runs.
        // equalsIgnoreCase is called on the returned value, so a null from getProperty throws
        // NullPointerException before any loader runs. The match ignores case but not surrounding
        // spaces: "POLISH" selects loadPolish, while " Polish" with a leading space matches
        // nothing and ends in English.
        if (AppContext.settings.getProperty("Language").equalsIgnoreCase("Polish")) {
            // Polish is tested first, but since the four names differ from one another, the order
            // of the tests does not change which loader runs for a given setting.
            this.loadPolish();
        } else if (AppContext.settings.getProperty("Language").equalsIgnoreCase("German")) {
            this.loadGerman();
        } else if (AppContext.settings.getProperty("Language").equalsIgnoreCase("French")) {
            this.loadFrench();
        } else {
            // Any value not equal, ignoring case, to Polish, German or French lands here. A name
            // such as "Spanish", or "english" in lowercase, therefore gives the English table
            // rather than an error.
            this.loadEnglish();
        }
    }

    /**
     * Returns the language names offered for selection, in alphabetical order. Each one, ignoring
     * case, is a value the constructor handles: "English" reaches the default branch and the other
     * three reach their own tests.
     */
    public static String[] getLanguages() {

        // A new array is built on each call, so a caller may reorder or overwrite its elements
        // without affecting later calls. Adding a language means raising this length, adding a
        // name below and adding a matching branch and loader in the constructor.
        String[] languages = new String[4];
        // The spellings match the strings the constructor compares against, so storing any element
        // as the "Language" setting selects its loader. For example, element 2, "German", leads to
        // loadGerman on the next construction.
        languages[0] = "English";
        languages[1] = "French";
        languages[2] = "German";
        languages[3] = "Polish";

        return languages;
    }

    /**
     * Fills the table with English texts. For most keys the value equals the key, so a lookup
     * returns the very phrase used to look it up. The few entries whose value differs let the
     * shown text change while the key, and every lookup written with it, stays fixed. Being
     * public, this method can also be called on an existing bundle: each key set here is
     * overwritten, and any key set only by an earlier loader keeps its old value.
     */
    public final void loadEnglish() {
        // Title is keyed by a short name, not by the text it shows. English, Polish and French
        // show the same phrase while German shows a longer one, and lookups stay the same across
        // all four.
        this.setProperty("Title", "Duplicate Files Searcher");
        this.setProperty("Exit", "Exit");
        this.setProperty("Help", "Help");
        this.setProperty("About", "About");
        this.setProperty("Progress", "Progress");
        this.setProperty("Pause", "Pause");
        this.setProperty("Stop", "Stop");
        this.setProperty("Start", "Start");
        // The key keeps the spelling "alorithms" while the English value spells "algorithms". A
        // lookup must use the key character for character, since Properties matches keys exactly
        // and a corrected spelling would return null.
        this.setProperty("Here, You can select alorithms which are used to hash files. You can choose one or two algorithms.", "Here, You can select algorithms which are used to hash files. You can choose one or two algorithms.");
        this.setProperty("Select hashing algorithm", "Select hashing algorithm");
        this.setProperty("Open Directory", "Open Directory");
        this.setProperty("Search subdirectories", "Search subdirectories");
        this.setProperty("Select if subdirectories should be searched or not.", "Select if subdirectories should be searched or not.");
        this.setProperty("File comparison settings", "File comparison settings");
        this.setProperty("Files comparison method", "Files comparison method");
        this.setProperty("Settings", "Settings");
        this.setProperty("LookAndFeel", "LookAndFeel");
        this.setProperty("Check file name", "Check file name");
        this.setProperty("Check file date", "Check file date");
        this.setProperty("Check file length", "Check file length");
        this.setProperty("Check file content", "Check file content");
        this.setProperty("Delete selected files", "Delete selected files");
        this.setProperty("Select all", "Select all");
        this.setProperty("Select all except one", "Select all except one");
        this.setProperty("Selects all except one file in each group.", "Selects all except one file in each group.");
        this.setProperty("Reverse Selection", "Reverse Selection");
        this.setProperty("Get key file", "Get key file");
        this.setProperty("Enable image files preview", "Enable image files preview");
        this.setProperty("byte for byte comparison", "byte for byte comparison");
        this.setProperty("Searching Options", "Searching Options");
        this.setProperty("Results", "Results");
        this.setProperty("File", "File");
        this.setProperty("Path", "Path");
        this.setProperty("Date", "Date");
        this.setProperty("Size", "Size");
        this.setProperty("Checking for update", "Checking for update");
        this.setProperty("Cannot check for update!", "Cannot check for update!");
        this.setProperty("New version available. Visit http://www.product-site.example", "New version available. Visit http://www.product-site.example");
        this.setProperty("No new version available", "No new version available");
        // Keys are compared case-sensitively. "Are You sure to remove selected files?" with a
        // capital Y and "Are you sure you want to move selected files?" with a lowercase y are
        // separate keys, and each must be looked up exactly as written.
        this.setProperty("Are You sure to remove selected files?", "Are You sure to remove selected files?");
        this.setProperty("Can't save the report!", "Can't save the report!");
        this.setProperty("Cancel", "Cancel");
        // The ampersand in Look&Feel is ordinary text to Properties. Strings passed through
        // setProperty need no escaping; escaping would only matter if the table were written to or
        // read from a properties file.
        this.setProperty("Select Look&Feel", "Select Look&Feel");
        this.setProperty("New version available!", "New version available!");
        this.setProperty("Visit", "Visit");
        this.setProperty("Preview Window", "Preview Window");
        this.setProperty("No comparison method selected!", "No comparison method selected!");
        // Key and value both end in a space, so appending a directory path directly gives correct
        // spacing, e.g. the value followed by a path reads "Enumerating files in " plus that path.
        // The Polish, German and French values keep this trailing space as well.
        this.setProperty("Enumerating files in ", "Enumerating files in ");
        this.setProperty("Continue", "Continue");
        this.setProperty("Pause", "Pause");
        // Key and value end in a colon and a space, so a lookup must include both characters. Each
        // translation also ends with a space, letting a file name follow directly.
        this.setProperty("Current File: ", "Current File: ");
        this.setProperty("Finding duplicates", "Finding duplicates");
        this.setProperty("No duplicates were found", "No duplicates were found");
        // The file name FilesProperties.htm is embedded in the key and in every translation of
        // this message. Renaming that file means editing the key and all four values together, or
        // lookups and shown text drift apart.
        this.setProperty("Can't save the FilesProperties.htm!", "Can't save the FilesProperties.htm!");
        // The key is spelled "Writting" while the English value reads "Writing". As with the
        // hashing text, the key's spelling is what lookups must use.
        this.setProperty("Writting log file", "Writing log file");
        // Both "Comparing " and "with " end in a space, as do their Polish, German and French
        // values. Text joined from them and file names therefore takes its spacing from the
        // bundle, and a lookup without the trailing space finds nothing.
        this.setProperty("Comparing ", "Comparing ");
        this.setProperty("with ", "with ");
        this.setProperty("Language", "Language");
        this.setProperty("Select language", "Select language");
        this.setProperty("Contact the author", "Contact the author");
        this.setProperty("Enter your message", "Enter your message");
        this.setProperty("Send the message", "Send the message");
        this.setProperty("Please, type your message below", "Please, type your message below");
        // The value differs from the key ("appreciated" against "welcome"). The shown text can be
        // reworded here without touching the key that lookups use.
        this.setProperty("All your feedback is welcome!", "All your feedback is appreciated!");
        this.setProperty("Can't send the message", "Can't send the message");
        this.setProperty("Your message sent successfully!", "Your message sent successfully!");
        this.setProperty("Elapsed time", "Elapsed time");
        this.setProperty("Estimated remaining time", "Estimated remaining time");
        this.setProperty("No hashing algorithm selected!", "No hashing algorithm selected!");
        this.setProperty("Selected files deleted successfully!", "Selected files deleted successfully!");
        this.setProperty("Are you sure you want to move selected files?", "Are you sure you want to move selected files?");
        this.setProperty("Action", "Action");
        // The lowercase keys moved, left and deleted are distinct from any capitalised form,
        // because Properties keys are case-sensitive; "Moved" would return null.
        this.setProperty("moved", "moved");
        this.setProperty("left", "left");
        this.setProperty("deleted", "deleted");
        this.setProperty("Can't delete the file", "Can't delete the file");
        this.setProperty("Add subdirectories?", "Add subdirectories?");
        this.setProperty("Please wait, adding subdirectories", "Please wait, adding subdirectories");
        this.setProperty("Directories", "Directories");
        this.setProperty("Can't save results!", "Can't save results!");
        this.setProperty("Save results", "Save results");
        this.setProperty("Load results", "Load results");
        this.setProperty("Results saved successfully!", "Results saved successfully!");
        this.setProperty("Create files database", "Create files database");
        // The key is written "Files DataBases" with an inner capital B, and lookups must reproduce
        // that casing exactly.
        this.setProperty("Files DataBases", "Files DataBases");
        this.setProperty("Add", "Add");
        this.setProperty("Remove", "Remove");
        this.setProperty("Font Size", "Font Size");
        // The English value puts three spaces before "(optional)" while the key has one. The
        // displayed text has its own spacing, but lookups still use the single-space key.
        this.setProperty("your e-mail (optional)", "your e-mail   (optional)");
        this.setProperty("Add directories to the list", "Add directories to the list");
        this.setProperty("Remove directories from the list", "Remove directories from the list");
        this.setProperty("Add database files to the list", "Add database files to the list");
        this.setProperty("Remove database files from the list", "Remove database files from the list");
        this.setProperty("Enter the database filename", "Enter the database filename");
        this.setProperty("No database file name", "No database file name");
        this.setProperty("Move Selected Files", "Move Selected Files");
        this.setProperty("Selected files moved successfully!", "Selected files moved successfully!");
        this.setProperty("Incorrect database file format", "Incorrect database file format");
    }

    /**
     * Fills the table with Polish texts under the same English keys, so code that looks up a key
     * works unchanged whichever loader ran. Called on an existing bundle, it replaces the value of
     * each key it sets and leaves all other keys as they were.
     */
    public final void loadPolish() {
        // The Polish title is left in English, identical to the English table's value for this
        // key.
        this.setProperty("Title", "Duplicate Files Searcher");
        this.setProperty("Exit", "Wyjście");
        this.setProperty("Help", "Pomoc");
        this.setProperty("About", "O Programie");
        this.setProperty("Progress", "Postęp");
        this.setProperty("Pause", "Pauza");
        this.setProperty("Stop", "Stop");
        this.setProperty("Start", "Start");
        // The key must match the English key exactly, including its "alorithms" spelling, for this
        // Polish text to be found.
        this.setProperty("Here, You can select alorithms which are used to hash files. You can choose one or two algorithms.", "Tu możesz wybrać algorytm, który będzie użyty do obiczenia sum kontrolnych plików.");
        this.setProperty("Select hashing algorithm", "Wybierz algorytm sumy kotrolnej");
        this.setProperty("Open Directory", "Otwórz katalog");
        this.setProperty("Search subdirectories", "Przeszukuj podkatalogi");
        this.setProperty("Select if subdirectories should be searched or not.", "Wybierz czy należy przeszukiwac podkatalogi");
        this.setProperty("File comparison settings", "Ustawienia porównywania plików");
        this.setProperty("Files comparison method", "Metoda porównywania plików");
        this.setProperty("Settings", "Ustawienia");
        this.setProperty("LookAndFeel", "Wygląd i zachowanie");
        this.setProperty("Check file name", "Sprawdź nazwę pliku");
        this.setProperty("Check file date", "Sprawdź datę pliku");
        this.setProperty("Check file length", "Sprawdź długość pliku");
        this.setProperty("Check file content", "Sprawdź zawartość pliku");
        this.setProperty("Delete selected files", "Usuń zaznaczone pliki");
        this.setProperty("Select all", "Wybierz wszystkie");
        this.setProperty("Select all except one", "Zaznacz wszystkie oprócz jednego");
        this.setProperty("Selects all except one file in each group.", "Wybierz wszystkie pliki w grupie oprócz jednego");
        this.setProperty("Reverse Selection", "Odwróć zaznaczenie");
        this.setProperty("Get key file", "Pobierz plik klucza");
        this.setProperty("Enable image files preview", "Aktywuj podgląd obrazków");
        this.setProperty("byte for byte comparison", "porównuj bajt po bajcie");
        this.setProperty("Searching Options", "Opcje przeszukiwania");
        this.setProperty("Results", "Wyniki");
        this.setProperty("File", "Plik");
        this.setProperty("Path", "Ścieżka");
        this.setProperty("Date", "Data");
        this.setProperty("Size", "Rozmiar");
        this.setProperty("Checking for update", "Sprawdzanie czy dostępne jest uaktualnienie");
        this.setProperty("Cannot check for update!", "Nie mogę sprawdzić czy dostępne jest uaktualnienie!");
        this.setProperty("New version available. Visit http://www.product-site.example", "Dostępna nowa wersja. Odwiedź stronę http://www.product-site.example");
        this.setProperty("No new version available", "Brak nowej wersji");
        this.setProperty("Are You sure to remove selected files?", "Czy jesteś pewny, że chcesz usunąć zaznaczone pliki?");
        this.setProperty("Can't save the report!", "Nie mogę zapisać pliku raportu!");
        this.setProperty("Cancel", "Anuluj");
        this.setProperty("Select Look&Feel", "Wybierz wygląd i zachowanie");
        this.setProperty("New version available!", "Dostępna nowa wersja!");
        this.setProperty("Visit", "Odwiedź");
        this.setProperty("Preview Window", "Okno podglądu");
        this.setProperty("No comparison method selected!", "Nie wybrano metody porównywania!");
        // Keeps the trailing space of both key and value, matching the English entry, so a
        // directory path can follow the value directly.
        this.setProperty("Enumerating files in ", "Wylicznie plików w ");
        this.setProperty("Continue", "Kontynuuj");
        this.setProperty("Current File: ", "Bieżący plik: ");
        this.setProperty("Finding duplicates", "Znajdowanie duplikatów");
        this.setProperty("No duplicates were found", "Nie znaleziono żadnych duplikatów");
        this.setProperty("Can't save the FilesProperties.htm!", "Nie mogę zapisać pliku FilesProperties.htm!");
        // Stored under the "Writting" spelling of the key, the same key the English table uses.
        this.setProperty("Writting log file", "Zapisuję plik raportu");
        this.setProperty("Comparing ", "Porównywanie ");
        this.setProperty("with ", "z ");
        this.setProperty("Language", "Język");
        this.setProperty("Select language", "Wybierz język");
        this.setProperty("Contact the author", "Kontakt z autorem");
        this.setProperty("Enter your message", "Napisz swoją wiadomość");
        this.setProperty("Send the message", "Wyślij wiadomość");
        this.setProperty("Please, type your message below", "Napisz wiadomość poniżej");
        this.setProperty("All your feedback is welcome!", "Wszelkie uwagi, komentarze itp. są mile widziane");
        this.setProperty("Can't send the message", "Nie mogę wysłać wiadomości!");
        this.setProperty("Your message sent successfully!", "Wiadomość wysłana pomyślnie");
        this.setProperty("Elapsed time", "Czas skanowania");
        this.setProperty("Estimated remaining time", "Przybliżony pozostały czas");
        this.setProperty("No hashing algorithm selected!", "Nie wybrano algorytmu sumy kontrolnej!");
        this.setProperty("Selected files deleted successfully!", "Wybrane pliki usunięto pomyślnie!");
        this.setProperty("Are you sure you want to move selected files?", "Czy jesteś pewny ze chcesz przenieść wybrane pliki?");
        this.setProperty("Action", "Akcja");
        this.setProperty("moved", "przeniesiono");
        this.setProperty("left", "pozostawiono");
        this.setProperty("deleted", "usunięto");
        this.setProperty("Can't delete the file", "Nie można usunąć pliku");
        this.setProperty("Add subdirectories?", "Czy dodać podkatalogi?");
        this.setProperty("Please wait, adding subdirectories", "Proszę czekaj, dodaję podkatalogi");
        this.setProperty("Directories", "Katalogi");
        this.setProperty("Can't save results!", "Nie mogę zapisać wyników!");
        this.setProperty("Save results", "Zapisz wyniki");
        this.setProperty("Load results", "Ładuj wyniki");
        this.setProperty("Results saved successfully!", "Wyniki zapisano pomyślnie!");
        this.setProperty("Create files database", "utwórz bazę danych plików");
        this.setProperty("Files DataBases", "Bazy danych plików");
        this.setProperty("Add", "Dodaj");
        this.setProperty("Remove", "Usuń");
        this.setProperty("Font Size", "Rozmiar czcionki");
        this.setProperty("your e-mail (optional)", "twój e-mail   (opcjonalnie)");
        this.setProperty("Add directories to the list", "Dodaj katalogi do listy");
        this.setProperty("Remove directories from the list", "Usuń katalogi z listy");
        this.setProperty("Add database files to the list", "Dodaj pliki bazy danych do listy");
        this.setProperty("Remove database files from the list", "Usuń pliki bazy danych z listy");
        this.setProperty("Enter the database filename", "Wprowadź nazwę pliku bazy danych");
        this.setProperty("No database file name", "Nie wprowadzono nazwy pliku baz danych");
        this.setProperty("Move Selected Files", "Przenieś zaznaczone pliki");
        this.setProperty("Selected files moved successfully!", "Zaznaczone pliki przeniesiono pomyślnie!");
        this.setProperty("Incorrect database file format", "Niewlaściwy format pliku bazy danych");
    }

    /**
     * Fills the table with German texts under the English keys. The order of the setProperty calls
     * does not matter, since each key is stored once and a later call for the same key would
     * replace it.
     */
    public final void loadGerman() {
        // Unlike the other three loaders, the German title is a longer phrase that includes the
        // product name. Any layout sized to the title must allow for its length.
        this.setProperty("Title", "DuplicateFileSearcher – Das Tool zur Suche nach doppelten Dateien");
        this.setProperty("Exit", "Beenden");
        this.setProperty("Help", "Hilfe");
        this.setProperty("About", "Über das Programm");
        this.setProperty("Progress", "Fortschritt");
        this.setProperty("Pause", "Pause");
        this.setProperty("Stop", "Stopp");
        this.setProperty("Start", "Start");
        this.setProperty("Here, You can select alorithms which are used to hash files. You can choose one or two algorithms.", "Hier kann der Algorithmus für die Hashdatei gewählt werden. Es kann zwischen ein oder zwei Algorithmen gewählt werden.");
        this.setProperty("Select hashing algorithm", "Hash-Algorithmus wählen");
        this.setProperty("Open Directory", "Verzeichnis öffnen");
        this.setProperty("Search subdirectories", "Suche in Unterverzeichnissen");
        this.setProperty("Select if subdirectories should be searched or not.", "Unterverzeichnisse miteinbeziehen");
        this.setProperty("File comparison settings", "Datenvergleichseinstellungen");
        this.setProperty("Files comparison method", "Datenvergleichsmethode");
        this.setProperty("Settings", "Einstellungen");
        this.setProperty("LookAndFeel", "Erscheinungsbild");
        this.setProperty("Check file name", "Dateinamen überprüfen");
        this.setProperty("Check file date", "Dateidatum überprüfen");
        this.setProperty("Check file length", "Dateilänge überprüfen");
        this.setProperty("Check file content", "Dateiinhalte überprüfen");
        this.setProperty("Delete selected files", "Ausgewählte Dateien löschen");
        this.setProperty("Select all", "Alles auswählen");
        this.setProperty("Select all except one", "Alles ausser einem auswählen");
        this.setProperty("Selects all except one file in each group.", "Alle ausser einer Datei jeder Gruppe auswählen");
        this.setProperty("Reverse Selection", "Auswahl umkehren");
        this.setProperty("Get key file", "Schlüsseldatei lesen");
        this.setProperty("Enable image files preview", "Aktiviere Bildervorschau");
        this.setProperty("byte for byte comparison", "Bit-für-Bit Vergleich");
        this.setProperty("Searching Options", "Suchoptionen");
        this.setProperty("Results", "Ergebnisse");
        this.setProperty("File", "Datei");
        this.setProperty("Path", "Pfad");
        this.setProperty("Date", "Datum");
        this.setProperty("Size", "Grösse");
        this.setProperty("Checking for update", "Überprüfe Software-aktualisierung");
        this.setProperty("Cannot check for update!", "Aktualisierung unmöglich!");
        this.setProperty("New version available. Visit http://www.product-site.example", "Neue Version auf http://www.product-site.example verfügbar");
        this.setProperty("No new version available", "Keine neue Version verfügbar");
        this.setProperty("Are You sure to remove selected files?", "Dateien wirklich entfernen?");
        this.setProperty("Can't save the report!", "Bericht kann nicht gespeichert werden!");
        this.setProperty("Cancel", "Abbrechen");
        this.setProperty("Select Look&Feel", "Design einstellen");
        this.setProperty("New version available!", "Neue Version verfügbar!");
        this.setProperty("Visit", "Besuchen");
        this.setProperty("Preview Window", "Vorschaufenster");
        this.setProperty("No comparison method selected!", "Keine Vergleichsmethode gewählt!");
        // The trailing space of key and value is kept here too, so a path appended to the German
        // text is separated from "in" by one space.
        this.setProperty("Enumerating files in ", "Suche Dateien in ");
        this.setProperty("Continue", "Fortfahren");
        this.setProperty("Current File: ", "Aktuelle Datei: ");
        this.setProperty("Finding duplicates", "Suche nach Duplikaten");
        this.setProperty("No duplicates were found", " Es wurden keine Duplikate gefunden");
        this.setProperty("Can't save the FilesProperties.htm!", "Die Datei FilesProperties.htm kann nicht gespeichert werden!");
        this.setProperty("Writting log file", "Protokolldatei wird geschrieben");
        // German keeps the trailing spaces on both joining words ("Vergleiche " and "mit "), so
        // joined text reads the same way as in English.
        this.setProperty("Comparing ", "Vergleiche ");
        this.setProperty("with ", "mit ");
        this.setProperty("Language", "Sprache,");
        this.setProperty("Select language", "Sprache wählen ");
        this.setProperty("Contact the author", "Kontakt mit dem Autor");
        this.setProperty("Enter your message", "Geben Sie Ihre Nachricht ein");
        this.setProperty("Send the message", "Nachricht senden");
        this.setProperty("Please, type your message below", "Bitte geben Sie Ihre Nachricht unten ein:");
        this.setProperty("All your feedback is welcome!", "Ihre Meinung ist für uns wichtig");
        this.setProperty("Can't send the message", "Nachricht kann nicht gesendet werden ");
        this.setProperty("Your message sent successfully!", "Nachricht erfolgreich gesendet!");
        this.setProperty("Elapsed time", "Verstrichene Zeit");
        this.setProperty("Estimated remaining time", "Geschätzte verbleibende Zeit ");
        this.setProperty("No hashing algorithm selected!", "Kein Hash-Algorithmus ausgewählt!");
        this.setProperty("Selected files deleted successfully!", "Ausgewählte Dateien wurden erfolgreich gelöscht!");
        this.setProperty("Are you sure you want to move selected files?", "Gewählte Dateien wirklich verschieben?");
        this.setProperty("Action", "Aktion");
        this.setProperty("moved", "verschoben");
        this.setProperty("left", "links");
        this.setProperty("deleted", "gelöscht");
        this.setProperty("Can't delete the file", "Datei kann nicht gelöscht werden");
        this.setProperty("Add subdirectories?", "Unterverzeichnisse hinzufügen?");
        this.setProperty("Please wait, adding subdirectories", "Unterverzeichnisse werden hinzugefügt – bitte warten...");
        this.setProperty("Directories", "Verzeichnisse");
        this.setProperty("Can't save results!", "Resultate können nicht gespeichert werden!");
        this.setProperty("Save results", "Resultate speichern");
        this.setProperty("Load results", "Resultate laden");
        this.setProperty("Results saved successfully!", "Resultate erfolgreich gespeichert!");
        this.setProperty("Create files database", "Datenbank erstellen");
        this.setProperty("Files DataBases", "Datenbank-Dateien");
        this.setProperty("Add", "Hinzufügen");
        this.setProperty("Remove", "Entfernen");
        this.setProperty("Font Size", "Schriftgrösse");
        this.setProperty("your e-mail (optional)", "Ihre E-Mail Adresse (optional)");
        this.setProperty("Add directories to the list", "Verzeichnisse zur Liste hinzufügen");
        this.setProperty("Remove directories from the list", "Verzeichnisse aus der Liste entfernen");
        this.setProperty("Add database files to the list", "Datenbank-Dateien zur Liste hinzufügen");
        this.setProperty("Remove database files from the list", "Datenbank-Dateien aus der Liste entfernen");
        this.setProperty("Enter the database filename", "Datenbank-Namen eingeben");
        this.setProperty("No database file name", "Kein Datenbank-Namen");
        this.setProperty("Move Selected Files", "Gewählte Dateien verschieben");
        this.setProperty("Selected files moved successfully!", "Gewählte Dateien erfolgreich verschoben!");
        this.setProperty("Incorrect database file format", "Incorrect database file format");
    }

    /**
     * Fills the table with French texts under the English keys. Like the other loaders, it can be
     * called after construction, overwriting only the keys it sets.
     */
    public final void loadFrench() {
        // The French title keeps the English phrase, as in the Polish table.
        this.setProperty("Title", "Duplicate Files Searcher");
        this.setProperty("Exit", "Quitter");
        this.setProperty("Help", "Aide");
        this.setProperty("About", "A propos");
        this.setProperty("Progress", "Progression");
        this.setProperty("Pause", "Pause");
        this.setProperty("Stop", "Stop");
        this.setProperty("Start", "Commencer");
        // This French text is found only through the exact English key, "alorithms" spelling
        // included.
        this.setProperty("Here, You can select alorithms which are used to hash files. You can choose one or two algorithms.", "Ici, vous pouvez sélectionner des algorithmes utilisés pour hacher des fichiers. Vous pouvez choisir un a deux algorithmes.");
        this.setProperty("Select hashing algorithm", "Sélectionner l’algorithme de hachage ");
        this.setProperty("Open Directory", "Ouvrir un répertoire");
        this.setProperty("Search subdirectories", "Recherche dans les sous-répertoires");
        this.setProperty("Select if subdirectories should be searched or not.", "Sélectionne si les sous-répertoires seront inclus dans la recherche ou pas.");
        this.setProperty("File comparison settings", "Parametres de comparaison des fichiers");
        this.setProperty("Files comparison method", "Méthode de comparaison des fichiers");
        this.setProperty("Settings", "Paramètres");
        // LookAndFeel is shown untranslated in French, with the same text as the key.
        this.setProperty("LookAndFeel", "LookAndFeel");
        this.setProperty("Check file name", "Vérifier le nom des fichiers");
        this.setProperty("Check file date", " Vérifier la date des fichiers");
        this.setProperty("Check file length", " Vérifier la longueur des fichiers");
        this.setProperty("Check file content", " Vérifier le contenu des fichiers");
        this.setProperty("Delete selected files", "Supprimer les fichiers sélectionnés");
        this.setProperty("Select all", "Tout sélectionner");
        this.setProperty("Select all except one", "Tout sélectionner sauf un");
        this.setProperty("Selects all except one file in each group.", " Tout sélectionner sauf un fichier dans chaque groupe.");
        this.setProperty("Reverse Selection", "Inverser la sélection");
        this.setProperty("Get key file", "Obtenir le code du fichier");
        this.setProperty("Enable image files preview", "Autoriser la prévisualisation des fichiers de type image");
        this.setProperty("byte for byte comparison", "Comparaison byte à byte");
        this.setProperty("Searching Options", "Options de recherche");
        this.setProperty("Results", "Résultats");
        this.setProperty("File", "Fichier");
        this.setProperty("Path", "Chemin");
        this.setProperty("Date", "Date");
        this.setProperty("Size", "Taille");
        this.setProperty("Checking for update", "Recherche des mises a jour disponibles");
        this.setProperty("Cannot check for update!", "Impossible de vérifier les mises à jour disponibles");
        this.setProperty("New version available. Visit http://www.product-site.example", "Nouvelle version disponible sur http://www.product-site.example");
        this.setProperty("No new version available", "Vous utilisez la derniere version disponible/stable de DFS");
        this.setProperty("Are You sure to remove selected files?", "Etes-vous certain de vouloir supprimer les fichiers sélectionnés ?");
        this.setProperty("Can't save the report!", "Impossible de sauvegarder le rapport !");
        this.setProperty("Cancel", "Annuler");
        this.setProperty("Select Look&Feel", "Sélectionner Look&Feel");
        this.setProperty("New version available!", "Nouvelle version disponible !");
        this.setProperty("Visit", "Visiter le site");
        this.setProperty("Preview Window", "Fenetre de prévisualisation");
        this.setProperty("No comparison method selected!", "Pas de méthode de comparaison sélectionnée!");
        // Key and value both end in a space, as in the other languages, so a directory path can be
        // appended directly.
        this.setProperty("Enumerating files in ", "Listage des fichiers dans ");
        this.setProperty("Continue", "Continuer");
        this.setProperty("Pause", "Pause");
        // The French value places a space before the colon and keeps the trailing space, so it
        // ends with " : " and a file name can still be appended directly.
        this.setProperty("Current File: ", "Fichier actuel : ");
        this.setProperty("Finding duplicates", "Recherche des doublons");
        this.setProperty("No duplicates were found", "Pas de doublons trouvés");
        this.setProperty("Can't save the FilesProperties.htm!", "Impossible de sauvegarder FilesProperties.htm !");
        this.setProperty("Writting log file", "Ecriture du fichier journal en cours");
        this.setProperty("Comparing ", "Comparaison en cours ");
        this.setProperty("with ", "avec ");
        this.setProperty("Language", "Langue");
        this.setProperty("Select language", "Choisir une langue");
        this.setProperty("Contact the author", "Contacter l’auteur");
        this.setProperty("Enter your message", "Entrer votre message");
        this.setProperty("Send the message", "Envoyer le message");
        this.setProperty("Please, type your message below", "Merci de bien vouloir saisir votre message ci-dessous");
        this.setProperty("All your feedback is welcome!", "Toutes vos remarques sont les bienvenues !");
        this.setProperty("Can't send the message", "Impossible d’envoyer le message");
        this.setProperty("Your message sent successfully!", "Votre message a été correctement envoyé !");
        this.setProperty("Elapsed time", "Temps écoulé");
        this.setProperty("Estimated remaining time", "Temps restant (estimation)");
        this.setProperty("No hashing algorithm selected!", "Pas d’algorithme de hachage sélectionné !");
        this.setProperty("Selected files deleted successfully!", "Les fichiers sélectionnés ont bien été supprimés !");
        this.setProperty("Are you sure you want to move selected files?", "Voulez-vous vraiment déplacer les fichiers sélectionnés ?");
        this.setProperty("Action", "Action");
        this.setProperty("moved", "déplacé");
        this.setProperty("left", "gauche");
        this.setProperty("deleted", "supprimé");
        this.setProperty("Can't delete the file", "Impossible de supprimer le fichier");
        this.setProperty("Add subdirectories?", "Inclure les sous-répertoires ?");
        this.setProperty("Please wait, adding subdirectories", "Patientez SVP, ajout des sous-répertoires en cours");
        this.setProperty("Directories", "Répertoires");
        this.setProperty("Can't save results!", "Impossible de sauvegarder les résultats!");
        this.setProperty("Save results", "Sauvegarder les résultats");
        this.setProperty("Load results", "Charger des résultats");
        this.setProperty("Results saved successfully!", "Les résultats ont été correctement sauvegardés !");
        this.setProperty("Create files database", "Création de la base de données de fichiers");
        this.setProperty("Files DataBases", "Bases de données de fichiers");
        this.setProperty("Add", "Ajouter");
        this.setProperty("Remove", "Retirer");
        this.setProperty("Font Size", "Taille de la police");
        this.setProperty("your e-mail (optional)", "votre adresse e-mail (facultatif)");
        this.setProperty("Add directories to the list", "Ajouter des répertoires a la liste");
        this.setProperty("Remove directories from the list", "Retirer des répertoires de la liste");
        this.setProperty("Add database files to the list", "Ajouter des bases de données de fichiers a la liste");
        this.setProperty("Remove database files from the list", "Retirer des bases de données de fichiers de la liste");
        this.setProperty("Enter the database filename", "Saisissez le nom de fichier pour la base de données");
        this.setProperty("No database file name", "Pas de nom de fichier pour la base de données");
        this.setProperty("Move Selected Files", "Déplacer les fichiers sélectionnés");
        this.setProperty("Selected files moved successfully!", "Les fichiers ont été correctement déplacés!");
        this.setProperty("Incorrect database file format", "Incorrect database file format");
    }

}
