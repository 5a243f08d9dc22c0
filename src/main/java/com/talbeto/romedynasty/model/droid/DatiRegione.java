/*
 * Creates and reads the map regions of each act (atto), stored in TB_Dati_Regione.
 * generaRegioniGioco fills a list with fixed regions for the given act and hands the whole list to
 * DataBaseBOT in a single insert. Each region has a map slot, an area number and grid coordinates.
 * The read methods select by id or by atto and rebuild DatiRegione objects from the nome_regione,
 * slot_mappa, area, atto and coordinate_x/y columns. Each method uses MainActivity's shared helper
 * when present, otherwise one built from the Context, and closes only a handle it opened itself.
 */
package com.talbeto.romedynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.romedynasty.MainActivity;
import com.talbeto.romedynasty.R;

import java.util.ArrayList;

public class DatiRegione {
    public int Id;
    public String nomeRegione;
    /**
     * Map slot. Regions made by generaRegioniGioco always get the same value as Id, and
     * getListaRegioni and getDatiRegione order by it.
     */
    public int slotMappa;
    public int atto;
    public int area;
    /**
     * Grid position on the map. The regions built below use X from 1 to 13 and Y from 1 to 9.
     */
    public int coordinate_X;
    public int coordinate_Y;

    /**
     * Parameter order is id, name, slot, act, area, X, Y. generaRegioniGioco passes id_regione for
     * both id and slot.
     */
    public DatiRegione(int id, String nomeRegione, int slotMappa, int atto, int area, int coordinate_X, int coordinate_Y) {
        Id = id;
        this.nomeRegione = nomeRegione;
        this.slotMappa = slotMappa;
        this.atto = atto;
        this.area = area;
        this.coordinate_X = coordinate_X;
        this.coordinate_Y = coordinate_Y;
    }

    /**
     * Creates the regions that become available when act atto starts. Acts 1 to 5 each add their
     * own block of ids (1-4, 5-12, 13-23, 24-33, 34-44), so regions of earlier acts are never
     * rebuilt. Acts 2 to 6 also call updateNomeEAttoRegione1 with the act number and the default
     * faction text. Act 6 adds no region, and any atto outside 1 to 6 matches no case, so in both
     * situations the list stays empty. The list is inserted in one call at the end.
     */
    public static void generaRegioniGioco (int atto, Context context){

        // Scratch values shared by every block. Each block reassigns all of them before building
        // its object, so no value carries over between regions.
        int id_regione=0;
        int id_atto=0;
        int id_area=0;
        int c_x=0;
        int c_y=0;
        String nome_regione="";

        DataBaseBOT dataBaseBOT;
        MainActivity mainActivity=MainActivity.getInstance();
        // With no running activity, a helper is built from the given Context, so context must be
        // usable here. It is also read just below for the string resource.
        if(mainActivity!=null){
            dataBaseBOT=mainActivity.getDb();
        }
        else
        {dataBaseBOT = new DataBaseBOT(context);}

        // Loads the default faction description and doubles each single quote, which is how a
        // quote is written inside an SQL string literal.
        String desc_fazione=(context.getString(R.string.mng_loc_fazione_descrizione_0)).replace("'","''");
        DatiRegione tileRegioni;
        ArrayList<DatiRegione> regioni =new ArrayList<>();
        switch(atto){
            // Act 1: the four starting regions, all in area 1 and all placed around grid columns 5
            // to 7.
            case 1:{
                id_regione=1;
                nome_regione="Media Italia";
                id_atto=1;
                id_area=1;
                c_x=6;
                c_y=5;
                // Example: region 1 becomes Id 1, slot 1, atto 1, area 1 at grid point (6,5).
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=2;
                nome_regione="Magna Gr\u00e6cia";
                id_atto=1;
                id_area=1;
                c_x=7;
                c_y=4;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=3;
                nome_regione="Gallia Cisalpina";
                id_atto=1;
                id_area=1;
                c_x=6;
                c_y=6;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=4;
                nome_regione="Corsica Et Sardinia";
                id_atto=1;
                id_area=1;
                c_x=5;
                c_y=4;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);



            }break;

            // Act 2 and every later act first update region 1 with the new act number and the
            // faction text. Only then are the act's own regions added.
            case 2:{

                dataBaseBOT.updateNomeEAttoRegione1(atto, desc_fazione);


                // Act 2 adds regions 5 to 12. Their area numbers are 2, 3, 11, 6 and 5, so atto
                // and area group regions independently.
                id_regione=5;
                nome_regione="Narbonensis";
                id_atto=2;
                id_area=2;
                c_x=4;
                c_y=6;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=6;
                nome_regione="Tarraconensis Orientis";
                id_atto=2;
                // Example: Tarraconensis Orientis is stored as Id 6, slot 6, atto 2, area 3 at
                // (3,5), sharing area 3 with Baetica.
                id_area=3;
                c_x=3;
                c_y=5;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=7;
                nome_regione="Baetica";
                id_atto=2;
                id_area=3;
                c_x=2;
                c_y=4;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=8;
                nome_regione="Africa Proconsularis";
                id_atto=2;
                id_area=11;
                c_x=5;
                c_y=3;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=9;
                nome_regione="Dalmatia";
                id_atto=2;
                id_area=6;
                c_x=7;
                c_y=5;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=10;
                nome_regione="Epirus";
                id_atto=2;
                id_area=5;
                c_x=8;
                c_y=4;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=11;
                nome_regione="Macedonia";
                id_atto=2;
                id_area=5;
                c_x=8;
                c_y=5;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=12;
                nome_regione="Achaia";
                id_atto=2;
                id_area=5;
                c_x=8;
                c_y=3;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);


            }break;

            // Act 3 adds regions 13 to 23, spread over areas 2, 6, 10 and 7. Most of them are in
            // area 7.
            case 3:{

                dataBaseBOT.updateNomeEAttoRegione1(atto, desc_fazione);


                id_regione=13;
                nome_regione="Aquitania";
                id_atto=3;
                id_area=2;
                c_x=4;
                c_y=6;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=14;
                nome_regione="Lugdunensis";
                id_atto=3;
                id_area=2;
                c_x=4;
                c_y=7;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                // Example: Moesia Superior becomes Id 15, slot 15, atto 3, area 6 at (8,5).
                id_regione=15;
                nome_regione="Moesia Superior";
                id_atto=3;
                id_area=6;
                c_x=8;
                c_y=5;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=16;
                nome_regione="Thracia";
                id_atto=3;
                id_area=6;
                c_x=9;
                c_y=5;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=17;
                nome_regione="Cyrenaica Et Creta";
                id_atto=3;
                id_area=10;
                c_x=8;
                c_y=2;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=18;
                nome_regione="Asia";
                id_atto=3;
                id_area=7;
                c_x=9;
                c_y=4;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=19;
                nome_regione="Bithynia Et Pontus";
                id_atto=3;
                id_area=7;
                c_x=10;
                c_y=5;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=20;
                nome_regione="Galatia";
                id_atto=3;
                id_area=7;
                c_x=10;
                c_y=4;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=21;
                nome_regione="Lycia Et Pamphylia";
                id_atto=3;
                id_area=7;
                c_x=10;
                c_y=3;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=22;
                nome_regione="Cilicia Et Cyprus";
                id_atto=3;
                id_area=7;
                c_x=11;
                c_y=3;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=23;
                nome_regione="Syria";
                id_atto=3;
                id_area=7;
                c_x=12;
                c_y=3;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

            }break;

            // Act 4 adds regions 24 to 33, running from area 3 in the west to area 10 in the
            // south-east of the grid.
            case 4:{

                dataBaseBOT.updateNomeEAttoRegione1(atto, desc_fazione);


                id_regione=24;
                nome_regione="Lusitania";
                id_atto=4;
                id_area=3;
                c_x=2;
                c_y=5;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=25;
                nome_regione="Tarraconensis Occidens";
                id_atto=4;
                id_area=3;
                c_x=2;
                c_y=6;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=26;
                nome_regione="Belgica";
                id_atto=4;
                id_area=4;
                c_x=4;
                c_y=8;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=27;
                nome_regione="Noricum";
                id_atto=4;
                id_area=4;
                c_x=6;
                c_y=7;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=28;
                nome_regione="Pannonia Superior";
                id_atto=4;
                id_area=7;
                c_x=7;
                c_y=7;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=29;
                nome_regione="Cappadocia";
                id_atto=4;
                id_area=7;
                c_x=11;
                c_y=5;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=30;
                nome_regione="Armenia";
                id_atto=4;
                // Example: Armenia is Id 30 with area 8, the same area later used by Mesopotamia
                // and Assyria in act 5.
                id_area=8;
                c_x=12;
                c_y=5;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=31;
                nome_regione="Aegyptus";
                id_atto=4;
                id_area=10;
                c_x=10;
                c_y=1;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=32;
                nome_regione="Arabia Petraea";
                id_atto=4;
                id_area=10;
                c_x=11;
                c_y=1;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=33;
                nome_regione="Iudaea";
                id_atto=4;
                id_area=10;
                c_x=11;
                c_y=2;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

            }break;

            // Act 5 adds the last block, regions 34 to 44. These include the grid extremes: X 1
            // for Mauretania Tingitana, X 13 for Assyria and Y 9 for Britannia.
            case 5:{

                dataBaseBOT.updateNomeEAttoRegione1(atto, desc_fazione);


                id_regione=34;
                nome_regione="Mauretania Tingitana";
                id_atto=5;
                id_area=11;
                c_x=1;
                c_y=3;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=35;
                nome_regione="Mauretania Caesariensis";
                id_atto=5;
                id_area=11;
                c_x=3;
                c_y=3;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=36;
                nome_regione="Britannia";
                id_atto=5;
                id_area=11;
                c_x=5;
                c_y=9;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=37;
                nome_regione="Germania";
                id_atto=5;
                id_area=4;
                c_x=5;
                c_y=8;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=38;
                nome_regione="Raetia";
                id_atto=5;
                id_area=4;
                c_x=5;
                c_y=6;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=39;
                nome_regione="Pannonia Inferior";
                id_atto=5;
                id_area=4;
                c_x=7;
                c_y=6;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=40;
                nome_regione="Dacia";
                id_atto=5;
                id_area=6;
                c_x=8;
                c_y=6;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=41;
                nome_regione="Moesia Inferior";
                id_atto=5;
                id_area=6;
                c_x=9;
                c_y=6;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=42;
                nome_regione="Regnum Bospori";
                id_atto=5;
                id_area=6;
                c_x=10;
                c_y=7;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=43;
                nome_regione="Mesopotamia";
                id_atto=5;
                id_area=8;
                c_x=12;
                c_y=3;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

                id_regione=44;
                nome_regione="Assyria";
                id_atto=5;
                id_area=8;
                c_x=13;
                c_y=4;
                tileRegioni=new DatiRegione(id_regione,nome_regione,id_regione,id_atto,id_area,c_x,c_y);
                regioni.add(tileRegioni);

            }break;

            // Act 6 only runs the region 1 update. No regions are added, so the insert below
            // receives an empty list.
            case 6:
            {
                dataBaseBOT.updateNomeEAttoRegione1(atto, desc_fazione);


                }break;
        }

        // Writes the whole list in a single call. Each object carries the id set above, together
        // with its slot, act, area and coordinates.
        dataBaseBOT.inserisciDatiRegione(regioni);

    }

    /**
     * Fetches one region by id and returns the first row read. The result is null when no row is
     * found or the query throws, so callers must check for null.
     */
    public static DatiRegione getDatiRegione(int id_regione,Context context){

        SQLiteDatabase db;
        MainActivity mainActivity=MainActivity.getInstance();
        if(mainActivity!=null){
            db=mainActivity.getDb().getReadableDb();
        }
        else
        {db = new DataBaseBOT(context).getReadableDb();}

        ArrayList<DatiRegione> lista = new ArrayList<>();

        String selectQuery;
        selectQuery= " SELECT * ";
        selectQuery+=" FROM TB_Dati_Regione " +
                "WHERE id="+String.valueOf(id_regione);
        selectQuery+=" ORDER BY slot_mappa ASC";
        try {
            Log.e("DATABASEBOT_LOG", selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    // Columns are located by name, so the read does not depend on the column order
                    // of the table.
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String nome = cursor.getString(cursor.getColumnIndex("nome_regione"));
                    int slot=cursor.getInt(cursor.getColumnIndex("slot_mappa"));
                    int area= cursor.getInt(cursor.getColumnIndex("area"));
                    int atto=cursor.getInt(cursor.getColumnIndex("atto"));
                    int coord_x=cursor.getInt(cursor.getColumnIndex("coordinate_x"));
                    int coord_y=cursor.getInt(cursor.getColumnIndex("coordinate_y"));
                    // Arguments follow the constructor order (slot, atto, area), not the order in
                    // which the columns were read.
                    DatiRegione el = new DatiRegione(id,nome,slot,atto,area,coord_x,coord_y);
                    lista.add(el);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("DATABASEBOT_LOG", e.getMessage(), e);
        }
        finally{
            // Closes only a handle opened in this method. The activity's shared helper stays open.
            if(mainActivity==null){db.close();}

        }
        // Stays null unless at least one row was added above.
        DatiRegione datiRegione=null;
        if (lista.size()>0){datiRegione=lista.get(0);}
        return datiRegione;
    }
    /**
     * Lists the regions stored for one act, ordered by map slot. Only rows whose atto equals the
     * argument are returned, so regions of earlier acts are left out. The list is empty when there
     * is no match or the query throws.
     */
    public static ArrayList<DatiRegione> getListaRegioni(int atto, Context context){
        SQLiteDatabase db;
        MainActivity mainActivity=MainActivity.getInstance();
        if(mainActivity!=null){
            db=mainActivity.getDb().getReadableDb();
        }
        else
        {db = new DataBaseBOT(context).getReadableDb();}

        ArrayList<DatiRegione> lista = new ArrayList<>();

        String selectQuery;
        selectQuery= " SELECT * ";
        selectQuery+=" FROM TB_Dati_Regione " +
                "WHERE atto="+String.valueOf(atto);
        selectQuery+=" ORDER BY slot_mappa ASC";
        try {
            Log.e("DATABASEBOT_LOG", selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String nome = cursor.getString(cursor.getColumnIndex("nome_regione"));
                    int slot=cursor.getInt(cursor.getColumnIndex("slot_mappa"));
                    int area= cursor.getInt(cursor.getColumnIndex("area"));
                    // Named atto1 because atto is already the method parameter used in the WHERE
                    // clause.
                    int atto1=cursor.getInt(cursor.getColumnIndex("atto"));
                    int coord_x=cursor.getInt(cursor.getColumnIndex("coordinate_x"));
                    int coord_y=cursor.getInt(cursor.getColumnIndex("coordinate_y"));
                    DatiRegione el = new DatiRegione(id,nome,slot,atto1,area,coord_x,coord_y);
                    lista.add(el);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("DATABASEBOT_LOG", e.getMessage(), e);
        }
        finally{
            if(mainActivity==null){db.close();}

        }
        return lista;
    }
    /**
     * Same filter as getListaRegioni, but ordered by id. For rows written by generaRegioniGioco
     * the slot equals the id, so both orders agree.
     */
    public static ArrayList<DatiRegione> getListaRegioniAtto(int atto, Context context){
        SQLiteDatabase db;
        MainActivity mainActivity=MainActivity.getInstance();
        if(mainActivity!=null){
            db=mainActivity.getDb().getReadableDb();
        }
        else
        {db = new DataBaseBOT(context).getReadableDb();}

        ArrayList<DatiRegione> lista = new ArrayList<>();

        String selectQuery;
        selectQuery= " SELECT * ";
        selectQuery+=" FROM TB_Dati_Regione " +
                "WHERE atto="+String.valueOf(atto);
        selectQuery+=" ORDER BY id ASC";
        try {
            Log.e("DATABASEBOT_LOG", selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String nome = cursor.getString(cursor.getColumnIndex("nome_regione"));
                    int slot=cursor.getInt(cursor.getColumnIndex("slot_mappa"));
                    int area= cursor.getInt(cursor.getColumnIndex("area"));
                    int atto1=cursor.getInt(cursor.getColumnIndex("atto"));
                    int coord_x=cursor.getInt(cursor.getColumnIndex("coordinate_x"));
                    int coord_y=cursor.getInt(cursor.getColumnIndex("coordinate_y"));
                    DatiRegione el = new DatiRegione(id,nome,slot,atto1,area,coord_x,coord_y);
                    lista.add(el);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("DATABASEBOT_LOG", e.getMessage(), e);
        }
        finally{
            if(mainActivity==null){db.close();}

        }
        return lista;
    }

    /**
     * Returns only the name of the region with the given id, or the literal text Unknown when no
     * row is read.
     */
    public static String getNomeRegione(int id_regione,Context context){

        SQLiteDatabase db;
        MainActivity mainActivity=MainActivity.getInstance();
        if(mainActivity!=null){
            db=mainActivity.getDb().getReadableDb();
        }
        else
        {db = new DataBaseBOT(context).getReadableDb();}

        ArrayList<DatiRegione> lista = new ArrayList<>();

        String selectQuery;
        selectQuery= " SELECT * ";
        selectQuery+=" FROM TB_Dati_Regione " +
                "WHERE id="+String.valueOf(id_regione);
        try {
            Log.e("DATABASEBOT_LOG", selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    // The whole row is rebuilt even though only nomeRegione is used after the
                    // loop.
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String nome = cursor.getString(cursor.getColumnIndex("nome_regione"));
                    int slot=cursor.getInt(cursor.getColumnIndex("slot_mappa"));
                    int area= cursor.getInt(cursor.getColumnIndex("area"));
                    int atto=cursor.getInt(cursor.getColumnIndex("atto"));
                    int coord_x=cursor.getInt(cursor.getColumnIndex("coordinate_x"));
                    int coord_y=cursor.getInt(cursor.getColumnIndex("coordinate_y"));
                    DatiRegione el = new DatiRegione(id,nome,slot,atto,area,coord_x,coord_y);
                    lista.add(el);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("DATABASEBOT_LOG", e.getMessage(), e);
        }
        finally{
            if(mainActivity==null){db.close();}

        }
        // Fallback returned when the lookup yields no row, including after an exception caught
        // above.
        String regione="Unknown";
        if (lista.size()>0){regione=lista.get(0).nomeRegione;}
        return regione;
    }
}
