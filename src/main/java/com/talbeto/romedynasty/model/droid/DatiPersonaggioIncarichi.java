/*
 * Stores and clears the assignments held by characters in TB_Dati_Personaggio_Incarichi. Each row
 * is loaded into a DatiPersonaggioIncarichi: id_tipo selects the kind of post, and id_elemento is
 * the city, army or faction it is bound to. getListaIncarichiPersonaggio reads every row for one
 * character, and cancellaIncarichiECodeProduzione_Personaggio walks that list, deleting each row
 * and resetting the linked element. Every method uses the DataBaseBOT held by MainActivity when
 * one exists and otherwise opens its own; only a readable handle opened inside a method is closed
 * after its query.
 */
package com.talbeto.romedynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.romedynasty.MainActivity;
import com.talbeto.romedynasty.Parametri;

import java.util.ArrayList;

public class DatiPersonaggioIncarichi {
    public int id_personaggio=0;
    public int id_tipo=0;
    public int formazione=0;
    public int competenza=0;
    public int obbedienza=0;
    public int altro1=0;
    public int altro2=0;
    public int altro3=0;
    public int altro4=0;
    public int altro5=0;
    public int eta_max=0;
    public int parente=0;
    /**
     * -1 means no mission. The twelve-argument constructor forces this value and id_elemento 0, so
     * objects built that way are bound to no element.
     */
    public int codice_missione=-1;
    public int id_elemento =0;
    /**
     * Row key read from the id column. Both the twelve-argument and the empty constructor leave it
     * at Java's default of 0.
     */
    public int Id;


    /**
     * Builds an assignment that has not been read from storage: it has no row Id, no bound element
     * and no mission.
     */
    public DatiPersonaggioIncarichi(int id_personaggio, int id_tipo, int eta_max, int formazione,
                                    int competenza, int obbedienza, int altro1, int altro2,
                                    int altro3, int altro4, int altro5, int parente) {
        this.id_personaggio = id_personaggio;
        this.id_tipo = id_tipo;
        this.formazione = formazione;
        this.competenza = competenza;
        this.obbedienza = obbedienza;
        this.altro1 = altro1;
        this.altro2 = altro2;
        this.altro3 = altro3;
        this.altro4 = altro4;
        this.altro5 = altro5;
        this.eta_max = eta_max;
        this.parente = parente;
        this.codice_missione = -1;
        this.id_elemento =0;
    }

    /**
     * Full form used when a row is rebuilt from a cursor. The parameters put eta_max before
     * formazione, which differs from the field order, so callers must follow this signature.
     */
    public DatiPersonaggioIncarichi(int id, int id_personaggio, int id_tipo, int eta_max, int formazione,
                                    int competenza, int obbedienza,int altro1, int altro2, int altro3, int altro4,
                                    int altro5, int parente, int id_elemento, int codice_missione) {
        Id = id;
        this.id_personaggio = id_personaggio;
        this.id_tipo = id_tipo;
        this.formazione = formazione;
        this.competenza = competenza;
        this.obbedienza = obbedienza;
        this.altro1 = altro1;
        this.altro2 = altro2;
        this.altro3 = altro3;
        this.altro4 = altro4;
        this.altro5 = altro5;
        this.eta_max = eta_max;
        this.parente = parente;
        this.codice_missione = codice_missione;
        this.id_elemento = id_elemento;
    }

    /**
     * Leaves every field at its declared default: codice_missione is -1 and the rest are 0.
     * getDatiIncaricoPersonaggio starts from this state.
     */
    public DatiPersonaggioIncarichi() {
    }

    /**
     * Removes every assignment of one character and undoes its effect on the bound element. The
     * list is read before any delete, so the loop works on a snapshot. For each row, the stored
     * entry is deleted first. The branch chosen by id_tipo then resets the matching city, army or
     * faction slot to 0. A type matching none of the four constants only loses its row.
     */
    public static void cancellaIncarichiECodeProduzione_Personaggio (int id_personaggio, Context  context){
        ArrayList<DatiPersonaggioIncarichi> lista=getListaIncarichiPersonaggio(id_personaggio, context);
        DataBaseBOT db;
        // Reuses the activity's shared helper while the app runs. A Context-built helper covers
        // calls made without the activity.
        MainActivity mainActivity=MainActivity.getInstance();
        if(mainActivity!=null){
            db=mainActivity.getDb();
        }
        else
        {db = new DataBaseBOT(context);}

        for(DatiPersonaggioIncarichi item : lista){

            // The stored assignment goes first. The later resets use only item's in-memory fields,
            // so they still have id_elemento after the row is gone.
            db.deleteAllDatiPersonaggioIncarichi(item);

            if(item.id_tipo== Parametri.TIPO_PERS_SINDACO()){
                db.assegnaSindacoCitta(item.id_elemento, 0);
            }
            else

            if(item.id_tipo==Parametri.TIPO_PERS_GENERALE()){
                db.assegnaGeneraleEsercito(item.id_elemento,  0);
            }
            else

            if(item.id_tipo==Parametri.TIPO_PERS_SPIA()){
                // The spy is bound to the city or the army with this id_elemento whose spy slot
                // holds the character: that slot is cleared, queue entries or not, and only that
                // element's queue is undone. For each city entry found, its sabotage job is
                // removed and the city's state is set to the empty-production value. These resets
                // repeat once per queue entry, so several entries run the same updates again.
                boolean spiaInCitta = db.liberaSpia("TB_Dati_Citta", item.id_elemento, id_personaggio);
                boolean spiaInEsercito = db.liberaSpia("TB_Dati_Esercito", item.id_elemento, id_personaggio);
                ArrayList<DatiCodaProduzione> listaCodaCitta =DatiCodaProduzione.getListaCodaByIDElemento(item.id_elemento, String.valueOf(tipoEntitaCoda.citta),context);
                for (DatiCodaProduzione itemProd:listaCodaCitta){
                    // Keeps only entries whose tipo_entita text equals the enum name, the same
                    // string passed to the lookup.
                    if(spiaInCitta && itemProd.tipo_entita.equals(String.valueOf(tipoEntitaCoda.citta))){
                        db.deleteTipoDatiCodaProduzione(item.id_elemento,tipoCodaProduzione.citta_sabotaggio);
                        db.aggiornaStatoCitta(item.id_elemento, Parametri.CITTA_STATO_PROD_VUOTA());
                    }
                }
                // Same pass for armies: the sabotage job is dropped, and both state and operation
                // are set back to waiting.
                ArrayList<DatiCodaProduzione> listaCodaEserciti =DatiCodaProduzione.getListaCodaByIDElemento(item.id_elemento, String.valueOf(tipoEntitaCoda.eserciti),context);
                for (DatiCodaProduzione itemProd:listaCodaEserciti){
                    if(spiaInEsercito && itemProd.tipo_entita.equals(String.valueOf(tipoEntitaCoda.eserciti))){
                        db.deleteTipoDatiCodaProduzione(item.id_elemento,tipoCodaProduzione.esercito_sabotaggio);
                        db.aggiornaStatoEsercito(item.id_elemento, Parametri.ES_STATO_INATTESA(),Parametri.ES_OPER_INATTESA());
                    }
                }
            }
                else
            if(item.id_tipo==Parametri.TIPO_PERS_AMBASCIATORE()){
            // Ambassador: the faction mission queue entry keyed by id_elemento is removed, then
            // both the faction's ambassador and its mission are set to 0.
            db.deleteTipoDatiCodaProduzione(item.id_elemento,tipoCodaProduzione.fazione_missione);
            db.assegnaAmbasciatoreFazione(item.id_elemento, 0) ;
                db.assegnaMissioneFazione(item.id_elemento,  0);}
        }
    }

    /**
     * Returns the first row that matches both the character and the assignment type. If nothing
     * matches, or the query throws, the caller gets the empty object with id_personaggio -1, which
     * marks the assignment as absent.
     */
    public static DatiPersonaggioIncarichi getDatiIncaricoPersonaggio(int id_personaggio, int tipo_incarico, Context context){

        DatiPersonaggioIncarichi datiIncarico =  new DatiPersonaggioIncarichi();
        datiIncarico.id_personaggio=-1;
        MainActivity mainActivity=MainActivity.getInstance();

        SQLiteDatabase db;
        if(mainActivity!=null){
            db=mainActivity.getDb().getReadableDb();
        }
        else
        {db = new DataBaseBOT(context).getReadableDb();}


        ArrayList<DatiPersonaggioIncarichi> lista = new ArrayList<>();

        String selectQuery;
        selectQuery= " SELECT * ";
        selectQuery+=" FROM TB_Dati_Personaggio_Incarichi " +
                "WHERE id_tipo="+String.valueOf(tipo_incarico)+ " " +
                "AND id_personaggio="+String.valueOf(id_personaggio);
        try {
        // The query text is logged at error level under DATABASEBOT_LOG before it runs.
        Log.e("DATABASEBOT_LOG", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                int id_pers = cursor.getInt(cursor.getColumnIndex("id_personaggio"));
                int tipo = cursor.getInt(cursor.getColumnIndex("id_tipo"));
                int formaz= cursor.getInt(cursor.getColumnIndex("formazione"));
                int competenza=cursor.getInt(cursor.getColumnIndex("competenza"));
                int obbedienza= cursor.getInt(cursor.getColumnIndex("obbedienza"));
                int altro1=cursor.getInt(cursor.getColumnIndex("altro1"));
                int altro2=cursor.getInt(cursor.getColumnIndex("altro2"));
                int altro3=cursor.getInt(cursor.getColumnIndex("altro3"));
                int altro4=cursor.getInt(cursor.getColumnIndex("altro4"));
                int altro5=cursor.getInt(cursor.getColumnIndex("altro5"));
                int eta_max = cursor.getInt(cursor.getColumnIndex("eta_max"));
                int cod_miss = cursor.getInt(cursor.getColumnIndex("codice_missione"));
                int id_elem = cursor.getInt(cursor.getColumnIndex("id_elemento"));
                int parente = cursor.getInt(cursor.getColumnIndex("parente"));

                DatiPersonaggioIncarichi el = new DatiPersonaggioIncarichi(id, id_pers, tipo, eta_max,  formaz,
                        competenza, obbedienza,altro1, altro2, altro3,altro4, altro5,  parente,  id_elem, cod_miss);

                lista.add(el);
                // Always takes index 0, so when several rows match, the first one read is
                // returned.
                if (lista.size()>0){datiIncarico=lista.get(0);}
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.getMessage();
        }
        finally{
            // Only a handle opened here is closed. The activity's shared helper must stay open for
            // later calls.
            if(mainActivity==null){db.close();}

        }
        return datiIncarico;
    }

    /**
     * Reads every assignment row of one character, in the order the query returns them. An empty
     * list means the character has none; a caught query exception also yields an empty list.
     */
    public static ArrayList<DatiPersonaggioIncarichi> getListaIncarichiPersonaggio(int id_personaggio,Context context) {
        MainActivity mainActivity=MainActivity.getInstance();

        SQLiteDatabase db;
        if(mainActivity!=null){
            db=mainActivity.getDb().getReadableDb();
        }
        else
        {db = new DataBaseBOT(context).getReadableDb();}


        ArrayList<DatiPersonaggioIncarichi> lista = new ArrayList<>();

        String selectQuery;
        selectQuery= " SELECT * ";
        selectQuery+=" FROM TB_Dati_Personaggio_Incarichi " +
                "WHERE id_personaggio="+String.valueOf(id_personaggio);
        try {
            Log.e("DATABASEBOT_LOG", selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    int id_pers = cursor.getInt(cursor.getColumnIndex("id_personaggio"));
                    int tipo = cursor.getInt(cursor.getColumnIndex("id_tipo"));
                    int formaz= cursor.getInt(cursor.getColumnIndex("formazione"));
                    int competenza=cursor.getInt(cursor.getColumnIndex("competenza"));
                    int obbedienza= cursor.getInt(cursor.getColumnIndex("obbedienza"));
                    int altro1=cursor.getInt(cursor.getColumnIndex("altro1"));
                    int altro2=cursor.getInt(cursor.getColumnIndex("altro2"));
                    int altro3=cursor.getInt(cursor.getColumnIndex("altro3"));
                    int altro4=cursor.getInt(cursor.getColumnIndex("altro4"));
                    int altro5=cursor.getInt(cursor.getColumnIndex("altro5"));
                    int eta_max = cursor.getInt(cursor.getColumnIndex("eta_max"));
                    int cod_miss = cursor.getInt(cursor.getColumnIndex("codice_missione"));
                    int id_elem = cursor.getInt(cursor.getColumnIndex("id_elemento"));
                    int parente = cursor.getInt(cursor.getColumnIndex("parente"));

                    DatiPersonaggioIncarichi el = new DatiPersonaggioIncarichi(id, id_pers, tipo, eta_max,  formaz,
                            competenza, obbedienza,altro1, altro2, altro3,altro4, altro5,  parente,  id_elem, cod_miss);

                    lista.add(el);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.getMessage();
        }
        finally{
            if(mainActivity==null){db.close();}

        }
        return lista;
    }


}
