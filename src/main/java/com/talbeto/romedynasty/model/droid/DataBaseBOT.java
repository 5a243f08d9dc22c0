/*
 * The game's SQLite database: onCreate makes every table, and the write methods that the model
 * classes call bind their values. getReadableDb hands out getReadableDatabase() at each call, so a
 * reader that closed the handle gets it reopened on the next call.
 */
package com.talbeto.romedynasty.model.droid;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DataBaseBOT extends SQLiteOpenHelper {

    /**
     * File name of the game database in the app's database folder; a different name would open a
     * new, empty database while the old file stays on the device.
     */
    private static final String DATABASE_NOME = "romedynasty.db";
    /**
     * Schema version given to SQLiteOpenHelper; an existing file built with a lower number gets
     * onUpgrade instead of onCreate when it is opened.
     */
    private static final int DATABASE_VERSIONE = 1;

    /**
     * Only records the name and version: the file is created or opened the first time
     * getReadableDatabase or getWritableDatabase is called, which every method below does for
     * itself.
     */
    public DataBaseBOT(Context context) {
        super(context, DATABASE_NOME, null, DATABASE_VERSIONE);
    }

    /**
     * Runs once, when the first open finds no database file, and creates all nine tables; the many
     * DEFAULT 0 columns let an insert leave a value out and still read back 0.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id is AUTOINCREMENT, but inserisciDatiRegione puts each region's own Id, so region
        // ids come from the DatiRegione objects and not from SQLite.
        db.execSQL("CREATE TABLE TB_Dati_Regione (id INTEGER PRIMARY KEY AUTOINCREMENT, nome_regione TEXT,"
                + " slot_mappa INTEGER DEFAULT 0, area INTEGER DEFAULT 0, atto INTEGER DEFAULT 0,"
                + " coordinate_x INTEGER DEFAULT 0, coordinate_y INTEGER DEFAULT 0)");
        // inserisciDatiCitta puts no id, so SQLite numbers the cities; those ids are what the city
        // setters below take as their citta argument.
        db.execSQL("CREATE TABLE TB_Dati_Citta (id INTEGER PRIMARY KEY AUTOINCREMENT, num_atto INTEGER DEFAULT 0,"
                + " nome TEXT, regione INTEGER DEFAULT 0, fazione INTEGER DEFAULT 0, livello INTEGER DEFAULT 0,"
                + " ordine INTEGER DEFAULT 0, sindaco INTEGER DEFAULT 0, tipo_citta TEXT, influenza INTEGER DEFAULT 0,"
                + " difese_integrita INTEGER DEFAULT 0, difese_livello INTEGER DEFAULT 0, stato INTEGER DEFAULT 0,"
                + " piano_accumulo INTEGER DEFAULT 0, storica INTEGER DEFAULT 0, obiettivo INTEGER DEFAULT 0,"
                + " spia INTEGER DEFAULT 0, danni_assedio_per_turno INTEGER DEFAULT 0, parametro_1 INTEGER DEFAULT 0,"
                + " parametro_2 INTEGER DEFAULT 0, parametro_3 INTEGER DEFAULT 0)");
        // Plain INTEGER PRIMARY KEY without AUTOINCREMENT: inserisciDatiFazione supplies the Id,
        // and a second insert with an Id already in the table fails instead of adding a row.
        db.execSQL("CREATE TABLE TB_Dati_Fazione (id INTEGER PRIMARY KEY, dinastia TEXT, nome TEXT,"
                + " atto_attivazione INTEGER DEFAULT 0, atto_disattivazione INTEGER DEFAULT 0, regioni_attivita TEXT,"
                + " politica_estera INTEGER DEFAULT 0, temperamento INTEGER DEFAULT 0, punti_conquista INTEGER DEFAULT 0,"
                + " punti_influenza INTEGER DEFAULT 0, mod_conquista INTEGER DEFAULT 0, mod_influenza INTEGER DEFAULT 0,"
                + " liv_sfida INTEGER DEFAULT 0, stato INTEGER DEFAULT 0, punteggio_intesa INTEGER DEFAULT 0,"
                + " presenza_militare INTEGER DEFAULT 0, dimensione_esercito INTEGER DEFAULT 0, stemma INTEGER DEFAULT 0,"
                + " colore INTEGER DEFAULT 0, missione INTEGER DEFAULT 0, ambasciatore INTEGER DEFAULT 0,"
                + " num_citta_controllate INTEGER DEFAULT 0, perc_citta_controllate INTEGER DEFAULT 0,"
                + " conversione_culturale INTEGER DEFAULT 0, parametro_1 INTEGER DEFAULT 0,"
                + " parametro_2 INTEGER DEFAULT 0, parametro_3 INTEGER DEFAULT 0)");
        // codice_missione defaults to -1, the value aggiornaAttualeIncarico uses for no mission,
        // while id_elemento defaults to 0, its value for no element.
        db.execSQL("CREATE TABLE TB_Dati_Personaggio_Incarichi (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " id_personaggio INTEGER DEFAULT 0, id_tipo INTEGER DEFAULT 0, formazione INTEGER DEFAULT 0,"
                + " competenza INTEGER DEFAULT 0, obbedienza INTEGER DEFAULT 0, altro1 INTEGER DEFAULT 0,"
                + " altro2 INTEGER DEFAULT 0, altro3 INTEGER DEFAULT 0, altro4 INTEGER DEFAULT 0,"
                + " altro5 INTEGER DEFAULT 0, eta_max INTEGER DEFAULT 0, parente INTEGER DEFAULT 0,"
                + " id_elemento INTEGER DEFAULT 0, codice_missione INTEGER DEFAULT -1)");
        db.execSQL("CREATE TABLE TB_Dati_Esercito (id INTEGER PRIMARY KEY AUTOINCREMENT, fazione INTEGER DEFAULT 0,"
                + " regione INTEGER DEFAULT 0, citta INTEGER DEFAULT 0, stato INTEGER DEFAULT 0,"
                + " operazione INTEGER DEFAULT 0, generale INTEGER DEFAULT 0, spia INTEGER DEFAULT 0,"
                + " dimensione INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE TB_Dati_Personaggio (id INTEGER PRIMARY KEY AUTOINCREMENT, nome TEXT, cognome TEXT,"
                + " nome_completo TEXT, titolo TEXT, sesso INTEGER DEFAULT 0, eta_iniziale INTEGER DEFAULT 0,"
                + " eta INTEGER DEFAULT 0, num_immagine INTEGER DEFAULT 0, tipo INTEGER DEFAULT 0, vivo INTEGER DEFAULT 0)");
        // One row per parameter, keyed by its name; aggiornaParametro relies on this key to
        // replace the old value instead of adding a second row.
        db.execSQL("CREATE TABLE TB_Dati_Parametri (nome TEXT PRIMARY KEY, valore INTEGER DEFAULT 0)");
        // Each diplomatic change is a new row with a higher id, so the history is kept and
        // DatiFazioneRelazioni takes the row with the highest id as the current state.
        db.execSQL("CREATE TABLE TB_Dati_Fazione_Relazioni (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " fazione_1 INTEGER DEFAULT 0, fazione_2 INTEGER DEFAULT 0, stato INTEGER DEFAULT 0)");
        // tipo_entita and tipo_coda hold names as text; deleteTipoDatiCodaProduzione and
        // DatiCodaProduzione compare them as strings.
        db.execSQL("CREATE TABLE TB_Dati_Coda_Produzione (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " id_elemento INTEGER DEFAULT 0, tipo_entita TEXT, tipo_coda TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getReadableDb() {
        return getReadableDatabase();
    }

    /**
     * Called by MainActivity.onDestroy; a later call to any method of this helper opens the
     * database again, since each one calls getReadableDatabase or getWritableDatabase.
     */
    public void closeDB() {
        close();
    }

    /**
     * Inserts the regions one by one without a transaction, so each row is stored on its own; a
     * region whose Id is already present is not inserted and the loop goes on with the next.
     */
    public void inserisciDatiRegione(ArrayList<DatiRegione> regioni) {
        SQLiteDatabase db = getWritableDatabase();
        for (DatiRegione regione : regioni) {
            ContentValues valori = new ContentValues();
            valori.put("id", regione.Id);
            valori.put("nome_regione", regione.nomeRegione);
            valori.put("slot_mappa", regione.slotMappa);
            valori.put("area", regione.area);
            valori.put("atto", regione.atto);
            valori.put("coordinate_x", regione.coordinate_X);
            valori.put("coordinate_y", regione.coordinate_Y);
            db.insert("TB_Dati_Regione", null, valori);
        }
    }

    /**
     * Touches only the row with id 1; if that region is missing, nothing is changed.
     */
    public void updateNomeEAttoRegione1(int atto, String nome) {
        ContentValues valori = new ContentValues();
        valori.put("atto", atto);
        valori.put("nome_regione", nome);
        getWritableDatabase().update("TB_Dati_Regione", valori, "id=1", null);
    }

    /**
     * The name is String.valueOf of the enum value, the same form DatiParametri.getValoreParametro
     * looks up. With CONFLICT_REPLACE the first call inserts and later calls overwrite:
     * MainActivity writes atto 1 for a new game, and reading atto then gives 1.
     */
    public void aggiornaParametro(tipoParametro parametro, int valore) {
        ContentValues valori = new ContentValues();
        valori.put("nome", String.valueOf(parametro));
        valori.put("valore", valore);
        getWritableDatabase().insertWithOnConflict("TB_Dati_Parametri", null, valori, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // imposta una colonna intera della riga con l'id indicato
    private void aggiornaColonna(String tabella, String colonna, int valore, int id) {
        // Shared by the single-column setters; the id is bound as an argument, and an id with no
        // row changes nothing and raises no error.
        ContentValues valori = new ContentValues();
        valori.put(colonna, valore);
        getWritableDatabase().update(tabella, valori, "id=?", new String[]{String.valueOf(id)});
    }

    public void deleteAllDatiPersonaggioIncarichi(DatiPersonaggioIncarichi incarico) {
        // Deletes the single row whose id equals incarico.Id; other assignment rows of the same
        // character stay.
        getWritableDatabase().delete("TB_Dati_Personaggio_Incarichi", "id=?", new String[]{String.valueOf(incarico.Id)});
    }

    public void deleteTipoDatiCodaProduzione(int id_elemento, tipoCodaProduzione tipo) {
        // Removes every queue entry of the element whose tipo_coda equals String.valueOf(tipo), so
        // a row is matched only if it holds the kind in that same string form.
        getWritableDatabase().delete("TB_Dati_Coda_Produzione", "id_elemento=? AND tipo_coda=?",
                new String[]{String.valueOf(id_elemento), String.valueOf(tipo)});
    }

    public void assegnaSindacoCitta(int citta, int sindaco) {
        // Writes only this city's row; nothing is cleared on another city that lists the same
        // character as mayor.
        aggiornaColonna("TB_Dati_Citta", "sindaco", sindaco, citta);
    }

    public void assegnaSpiaCitta(int citta, int spia) {
        aggiornaColonna("TB_Dati_Citta", "spia", spia, citta);
    }

    // toglie la spia dalla riga solo se e' quella indicata; true se la riga la ospitava
    public boolean liberaSpia(String tabella, int id, int spia) {
        ContentValues valori = new ContentValues();
        valori.put("spia", 0);
        // Matching on both id and spia clears the slot only when it still holds this spy. Example:
        // if city 5 holds spy 12, liberaSpia("TB_Dati_Citta", 5, 12) updates one row and returns
        // true, while spy 9 updates none and returns false. The table is the caller's choice;
        // TB_Dati_Citta and TB_Dati_Esercito both have a spia column.
        return getWritableDatabase().update(tabella, valori, "id=? AND spia=?",
                new String[]{String.valueOf(id), String.valueOf(spia)}) > 0;
    }

    public void aggiornaStatoCitta(int citta, int stato) {
        aggiornaColonna("TB_Dati_Citta", "stato", stato, citta);
    }

    public void assegnaGeneraleEsercito(int esercito, int generale) {
        aggiornaColonna("TB_Dati_Esercito", "generale", generale, esercito);
    }

    /**
     * State and operation go in one UPDATE, so the army row never holds a new stato with an old
     * operazione.
     */
    public void aggiornaStatoEsercito(int esercito, int stato, int operazione) {
        ContentValues valori = new ContentValues();
        valori.put("stato", stato);
        valori.put("operazione", operazione);
        getWritableDatabase().update("TB_Dati_Esercito", valori, "id=?", new String[]{String.valueOf(esercito)});
    }

    public void assegnaMissioneFazione(int fazione, int missione) {
        aggiornaColonna("TB_Dati_Fazione", "missione", missione, fazione);
    }

    public void assegnaAmbasciatoreFazione(int fazione, int ambasciatore) {
        aggiornaColonna("TB_Dati_Fazione", "ambasciatore", ambasciatore, fazione);
    }

    /**
     * No id is put, so SQLite numbers the cities in list order; the list's num_atto and the other
     * fields are stored as given, without checks.
     */
    public void inserisciDatiCitta(ArrayList<DatiCitta> listaCitta) {
        SQLiteDatabase db = getWritableDatabase();
        for (DatiCitta citta : listaCitta) {
            ContentValues valori = new ContentValues();
            valori.put("num_atto", citta.num_atto);
            valori.put("nome", citta.nome);
            valori.put("regione", citta.regione);
            valori.put("fazione", citta.fazione);
            valori.put("livello", citta.livello);
            valori.put("ordine", citta.ordine);
            valori.put("sindaco", citta.sindaco);
            valori.put("tipo_citta", citta.tipologia);
            valori.put("influenza", citta.influenza);
            valori.put("difese_integrita", citta.difese_integrita);
            valori.put("difese_livello", citta.difese_livello);
            valori.put("stato", citta.stato);
            valori.put("piano_accumulo", citta.pianoaccumulo);
            valori.put("storica", citta.storica);
            valori.put("obiettivo", citta.obiettivo);
            valori.put("spia", citta.spia);
            valori.put("danni_assedio_per_turno", citta.danni_assedio_per_turno);
            valori.put("parametro_1", citta.parametro_1);
            valori.put("parametro_2", citta.parametro_2);
            valori.put("parametro_3", citta.parametro_3);
            db.insert("TB_Dati_Citta", null, valori);
        }
    }

    /**
     * Stores one faction with its own Id; see the note on TB_Dati_Fazione for a repeated Id.
     */
    public void inserisciDatiFazione(DatiFazione fazione) {
        ContentValues valori = new ContentValues();
        valori.put("id", fazione.Id);
        valori.put("dinastia", fazione.dinastia);
        valori.put("nome", fazione.nome);
        valori.put("atto_attivazione", fazione.atto_attivazione);
        valori.put("atto_disattivazione", fazione.atto_disattivazione);
        valori.put("regioni_attivita", fazione.regioni_attivita);
        valori.put("politica_estera", fazione.politica_estera);
        valori.put("temperamento", fazione.temperamento);
        valori.put("punti_conquista", fazione.punti_conquista);
        valori.put("punti_influenza", fazione.punti_influenza);
        valori.put("mod_conquista", fazione.mod_conquista);
        valori.put("mod_influenza", fazione.mod_influenza);
        valori.put("liv_sfida", fazione.liv_sfida);
        valori.put("stato", fazione.stato);
        valori.put("punteggio_intesa", fazione.punteggioIntesa);
        valori.put("presenza_militare", fazione.presenza_militare);
        valori.put("dimensione_esercito", fazione.dimensione_esercito);
        valori.put("stemma", fazione.stemma);
        valori.put("colore", fazione.colore);
        valori.put("missione", fazione.missione);
        valori.put("ambasciatore", fazione.ambasciatore);
        valori.put("num_citta_controllate", fazione.numCittaControllate);
        valori.put("perc_citta_controllate", fazione.percCittaControllate);
        valori.put("conversione_culturale", fazione.conversioneCulturale);
        valori.put("parametro_1", fazione.parametro1);
        valori.put("parametro_2", fazione.parametro2);
        valori.put("parametro_3", fazione.parametro3);
        getWritableDatabase().insert("TB_Dati_Fazione", null, valori);
    }

    public void aggiornaFazione(int citta, int fazione) {
        // First argument is the city id: this changes which faction owns the city, in the city's
        // row, not a faction row.
        aggiornaColonna("TB_Dati_Citta", "fazione", fazione, citta);
    }

    public void aggiornaDannoDifesePerTurno(int citta, int danno) {
        aggiornaColonna("TB_Dati_Citta", "danni_assedio_per_turno", danno, citta);
    }

    public void modificaInfluenzaGiocatore(int citta, int influenza) {
        aggiornaColonna("TB_Dati_Citta", "influenza", influenza, citta);
    }

    public void aggiornaStatoDiplomatico(int fazione, int stato) {
        // Writes the stato column of the faction row only; no row is added to
        // TB_Dati_Fazione_Relazioni, whose last row is what getUltimoStatoDiplomatico reads.
        aggiornaColonna("TB_Dati_Fazione", "stato", stato, fazione);
    }

    // lega gli incarichi del personaggio a un elemento e a una missione (0 e -1: a nessuno)
    public void aggiornaAttualeIncarico(int id_elemento, int codice_missione, int id_personaggio) {
        ContentValues valori = new ContentValues();
        valori.put("id_elemento", id_elemento);
        valori.put("codice_missione", codice_missione);
        // Matches on id_personaggio, so every assignment row of the character gets the same
        // element and mission.
        getWritableDatabase().update("TB_Dati_Personaggio_Incarichi", valori, "id_personaggio=?",
                new String[]{String.valueOf(id_personaggio)});
    }

    public void cancellaEsercito(int esercito, Context context) {
        // Only the army's row is deleted; no other table is changed.
        getWritableDatabase().delete("TB_Dati_Esercito", "id=?", new String[]{String.valueOf(esercito)});
    }
}
