/*
 * Builds one scripted event from a year value, filling three parallel sets of fields, one per
 * player choice, each with a benefit value, a count and a list of characteristics, plus a matching
 * set for costs. The constructor first reads a difficulty setting and turns it into two modifier
 * levels. It then switches on the year to set the chapter type, phase string and image name, and
 * may mark the event as producing a lasting effect. When an effect is produced, it builds a
 * readable summary and an Effetto from resource keys derived from the phase. One year also writes
 * a database parameter as a side effect of construction.
 */
package com.talbeto.romedynasty.model.droid;

import android.content.Context;

import com.talbeto.romedynasty.MainActivity;
import com.talbeto.romedynasty.appSettings;

import java.util.ArrayList;

public class Trama {

    /**
     * Kept so the constructor can resolve resource strings and settings; the constructor only ever
     * assigns it the ctx argument.
     */
    Context context;

    /**
     * Stays null when the year matches no case, because the switch has no default branch.
     */
    public tipoTrama tipo;
    /**
     * Phase label; it is the only part of the resource keys for the effect title and description
     * that changes, so it must match the numbered resource entries.
     */
    public String fase;
    /**
     * The year passed in, which is also the switch key that decides every other field.
     */
    public int anno;
    /**
     * Always 1 after construction; nothing in this constructor sets any other quarter.
     */
    public int trimestre;

    /**
     * Base image name; the effect image adds "_small" to it, so a small variant must exist under
     * that name for every case that produces an effect.
     */
    public String url_immagine;

    /**
     * Benefit magnitude for each of the three choices, produced by Generatore.getValore with a
     * per-case level that the switch may overwrite.
     */
    public int valoreBenefici_scelta_1;
    public int valoreBenefici_scelta_2;
    public int valoreBenefici_scelta_3;

    /**
     * Per-choice benefit count set by each case next to the benefit list; it is 0 for any choice a
     * case leaves untouched.
     */
    public int numCarBenefici_scelta_1;
    public int numCarBenefici_scelta_2;
    public int numCarBenefici_scelta_3;

    /**
     * Characteristics each choice improves; they start empty and are filled in order by the switch
     * cases.
     */
    public ArrayList<tipoCaratteristica> listaBenefici_scelta_1;
    public ArrayList<tipoCaratteristica> listaBenefici_scelta_2;
    public ArrayList<tipoCaratteristica> listaBenefici_scelta_3;

    /**
     * Cost magnitude for each choice; cases with no costs keep the getValore(0) values assigned at
     * the top of the constructor.
     */
    public int valoreCosti_scelta_1;
    public int valoreCosti_scelta_2;
    public int valoreCosti_scelta_3;

    /**
     * Per-choice cost count, 0 unless a case sets it.
     */
    public int numCarCosti_scelta_1;
    public int numCarCosti_scelta_2;
    public int numCarCosti_scelta_3;

    /**
     * Characteristics each choice charges against; they stay empty for the cases that define no
     * costs.
     */
    public ArrayList<tipoCaratteristica> listaCosti_scelta_1;
    public ArrayList<tipoCaratteristica> listaCosti_scelta_2;
    public ArrayList<tipoCaratteristica> listaCosti_scelta_3;

    /**
     * True only for the cases that build influence entries; it alone decides whether effetto and
     * descrizioneEffetti get content.
     */
    public boolean produceEffetto;
    /**
     * Null unless produceEffetto is true, so callers must check the flag, or check for null,
     * before using it.
     */
    public Effetto effetto;
    /**
     * Semicolon-separated summary of the effect's modifiers; it is an empty string when no effect
     * is produced.
     */
    public String descrizioneEffetti;

    /**
     * COSTRUTTORE per TramaSemplice
     */
    public Trama(int anno, Context ctx){

        // Every field gets a neutral default before the switch, so a year with no matching case
        // still yields an object with empty lists, zero counts and getValore(0) values instead of
        // nulls in those fields.
        this.context= ctx;
        this.fase="";
        this.anno = anno;
        this.trimestre = 1;

        // The defaults use level 0; a case that does not mention a choice keeps these values.
        this.valoreBenefici_scelta_1= Generatore.getValore(0);
        this.valoreBenefici_scelta_2 = Generatore.getValore(0);
        this.valoreBenefici_scelta_3 = Generatore.getValore(0);

        // Counts start at 0 so choices a case skips report no characteristics.
        this.numCarBenefici_scelta_1 = 0;
        this.numCarBenefici_scelta_2 = 0;
        this.numCarBenefici_scelta_3 = 0;

        // Lists are created here, before the switch, because every case calls add on them
        // directly.
        this.listaBenefici_scelta_1 = new ArrayList<tipoCaratteristica>();
        this.listaBenefici_scelta_2 = new ArrayList<tipoCaratteristica>();
        this.listaBenefici_scelta_3 = new ArrayList<tipoCaratteristica>();

        // Cost values use the same neutral level as benefits, so a case that defines no costs
        // still leaves usable numbers.
        this.valoreCosti_scelta_1 = Generatore.getValore(0);
        this.valoreCosti_scelta_2 = Generatore.getValore(0);
        this.valoreCosti_scelta_3 = Generatore.getValore(0);

        this.numCarCosti_scelta_1 = 0;
        this.numCarCosti_scelta_2 = 0;
        this.numCarCosti_scelta_3 = 0;

        this.listaCosti_scelta_1 = new ArrayList<tipoCaratteristica>();
        this.listaCosti_scelta_2 = new ArrayList<tipoCaratteristica>();
        this.listaCosti_scelta_3 = new ArrayList<tipoCaratteristica>();

        // Cleared here and set only by the cases that append influence entries, keeping the flag
        // and the list contents in step.
        this.produceEffetto = false;

        // Collects the modifiers the cases add; it is handed whole to the Effetto, so its order is
        // the order the summary text shows.
        ArrayList<InfluenzaCaratteristiche> listaInfluenzaCaratteristiche = new ArrayList<>();
        // No case adds to this list, so every Effetto built here carries an empty
        // structure-influence list.
        ArrayList<InfluenzaStrutture> listaInfluenzaStrutture = new ArrayList<>();

        // Duration handed to the Effetto; only cases that set produceEffetto give it a nonzero
        // value.
        int durataEffetto=0;
        // modificatori degli effetti in base al livello di difficolta
        int tpInfluenza;
        // Two levels are kept so a case can apply a softer or harsher modifier to some
        // characteristics than to others within the same effect.
        int tpInfluenzaNeg;

       // Reads the value stored under the key LivelloDifficolta; the branches below treat 0, 2 and
       // every other value differently.
       int livelloDifficolta = appSettings.getset_integer(context, "LivelloDifficolta", 1, false, 0);
       // Level 2 uses -3 for both modifier levels, so no characteristic in an effect is treated
       // differently from the rest.
       if (livelloDifficolta==2){
           tpInfluenza= -3;
           tpInfluenzaNeg= -3;
       }else{
           // Level 0 uses -1 for both levels, the mildest pair in this method.
           if (livelloDifficolta==0){
               tpInfluenza= -1;
               tpInfluenzaNeg= -1;
           }else{
               // Any other value, such as 1 or an unexpected number, lands here: tpInfluenza is -3
               // and tpInfluenzaNeg is -2. A case using both, such as the one for year -324,
               // therefore passes -2 for cibo and -3 for scienza and cultura.
               tpInfluenza= -3;
               tpInfluenzaNeg= -2;
           }
       }


        // Declared outside the branches and assigned only when produceEffetto is true.
        Effetto e;



        // Matches exact year values only; a year between two cases, for example -550, hits no case
        // and leaves all the defaults above in place.
        switch(anno) {

            // The three choices share the same benefit and differ only in which characteristic
            // pays the cost. The effect touches servi and pietra at the tpInfluenza level for a
            // duration of 20.
            case -553:
                this.tipo= tipoTrama.capitolo1;
                this.fase="1";
                this.url_immagine="evento_castello_0";

                this.numCarBenefici_scelta_1=1;
                this.valoreBenefici_scelta_1=Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.servi);

                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.servi);

                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(2);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.servi);

                this.numCarCosti_scelta_1=1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-1);
                this.listaCosti_scelta_1.add(tipoCaratteristica.cibo);

                this.numCarCosti_scelta_2=1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-1);
                this.listaCosti_scelta_2.add(tipoCaratteristica.esercito);

                this.numCarCosti_scelta_3=1;
                this.valoreCosti_scelta_3 = Generatore.getValore(-1);
                this.listaCosti_scelta_3.add(tipoCaratteristica.oro);

                this.produceEffetto=true;
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.servi));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.pietra));
                durataEffetto= 20;

                break;

            // This case produces no effect and sets only benefits, so the three cost lists stay
            // empty.
            case -548:
                this.tipo= tipoTrama.capitolo2;
                this.fase="2";
                this.url_immagine="evento_castello_1";

                // Reuses the database owned by the running MainActivity when one exists, and
                // otherwise opens a private DataBaseBOT from ctx.
                MainActivity ma = MainActivity.getInstance();
                DataBaseBOT db= null;
                if (ma!=null){
                    db= ma.getDb();
                }else{
                    db= new DataBaseBOT(ctx);
                }
                // Writing the castello parameter is a persistent side effect: every construction
                // for this year repeats it, whether or not the event is then shown.
                db.aggiornaParametro(tipoParametro.castello, 1);

                this.numCarBenefici_scelta_1=1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.servi);

                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.popolo);

                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(2);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.nobilta);

                // Closes the database only when this constructor opened it; the activity's shared
                // instance must stay open for its owner.
                if (ma==null){db.closeDB();}
                break;

            // Every choice benefits nobilta, while the costs differ per choice. The effect raises
            // nobilta and vassalli at the tpInfluenza level for 80.
            case -509:
                this.tipo= tipoTrama.capitolo3;
                this.fase="3";
                this.url_immagine="evento_eroeribelle_composto";

                this.numCarBenefici_scelta_1=1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.nobilta);

                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.nobilta);

                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(2);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.nobilta);

                this.numCarCosti_scelta_1=1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-1);
                this.listaCosti_scelta_1.add(tipoCaratteristica.oro);

                this.numCarCosti_scelta_2=1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-1);
                this.listaCosti_scelta_2.add(tipoCaratteristica.esercito);

                this.numCarCosti_scelta_3=1;
                this.valoreCosti_scelta_3 = Generatore.getValore(-1);
                this.listaCosti_scelta_3.add(tipoCaratteristica.scienza);

                this.produceEffetto=true;
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.nobilta));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.vassalli));
                durataEffetto= 80;

                break;

            // Each benefit list pairs esercito with a second characteristic that changes per
            // choice; produceEffetto is never set, so effetto stays null for this year.
            case -488:
                this.tipo= tipoTrama.capitolo4;
                this.fase="4";
                this.url_immagine="evento_complotto_composto";

                this.numCarBenefici_scelta_1=2;
                this.valoreBenefici_scelta_1 = Generatore.getValore(1);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.esercito);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.fazioni);

                this.numCarBenefici_scelta_2=2;
                this.valoreBenefici_scelta_2 = Generatore.getValore(1);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.esercito);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.oro);

                this.numCarBenefici_scelta_3=2;
                this.valoreBenefici_scelta_3 = Generatore.getValore(1);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.esercito);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.barbari);

                this.numCarCosti_scelta_1=1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-2);
                this.listaCosti_scelta_1.add(tipoCaratteristica.commercio);

                this.numCarCosti_scelta_2=1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-2);
                this.listaCosti_scelta_2.add(tipoCaratteristica.chiesa);

                this.numCarCosti_scelta_3=1;
                this.valoreCosti_scelta_3 = Generatore.getValore(-2);
                this.listaCosti_scelta_3.add(tipoCaratteristica.vassalli);

                break;

            // Choice 3 lists both characteristics that choices 1 and 2 offer separately, and its
            // costs also combine the costs of the other two. The effect lasts 400.
            case -455:
                this.tipo= tipoTrama.capitolo5;
                this.fase="5";
                this.url_immagine="evento_battagliacitta_composto";

                this.numCarBenefici_scelta_1=1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.ferro);

                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.esercito);

                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.ferro);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.esercito);

                this.numCarCosti_scelta_1=1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-3);
                this.listaCosti_scelta_1.add(tipoCaratteristica.oro);

                this.numCarCosti_scelta_2=1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-3);
                this.listaCosti_scelta_2.add(tipoCaratteristica.popolo);

                this.numCarCosti_scelta_3=2;
                this.valoreCosti_scelta_3 = Generatore.getValore(-3);
                this.listaCosti_scelta_3.add(tipoCaratteristica.oro);
                this.listaCosti_scelta_3.add(tipoCaratteristica.popolo);

                this.produceEffetto=true;
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.ferro));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.esercito));
                durataEffetto= 400;

                break;

            // No costs are defined here, so the cost fields keep their defaults, and no effect is
            // produced.
            case -354:
                this.tipo= tipoTrama.capitolo6;
                this.fase="6";
                this.url_immagine="evento_prigioni_composto";

                this.numCarBenefici_scelta_1=2;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.nobilta);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.vassalli);

                this.numCarBenefici_scelta_2=2;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.fazioni);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.chiesa);

                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.oro);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.cibo);
                break;

            // Choices 1 and 2 share the same three benefits but charge different triples of
            // characteristics. Choice 3 uses getValore(4) for cibo, the only level 4 in this
            // method.
            case -324:
                this.tipo= tipoTrama.capitolo7;
                this.fase="7";
                this.url_immagine="evento_reliquie_composto";

                this.numCarBenefici_scelta_1=3;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.cibo);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.scienza);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.cultura);

                this.numCarBenefici_scelta_2=3;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.cibo);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.scienza);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.cultura);

                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(4);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.cibo);

                this.numCarCosti_scelta_1=3;
                this.valoreCosti_scelta_1 = Generatore.getValore(-3);
                this.listaCosti_scelta_1.add(tipoCaratteristica.oro);
                this.listaCosti_scelta_1.add(tipoCaratteristica.pietra);
                this.listaCosti_scelta_1.add(tipoCaratteristica.ferro);

                this.numCarCosti_scelta_2=3;
                this.valoreCosti_scelta_2 = Generatore.getValore(-3);
                this.listaCosti_scelta_2.add(tipoCaratteristica.nobilta);
                this.listaCosti_scelta_2.add(tipoCaratteristica.vassalli);
                this.listaCosti_scelta_2.add(tipoCaratteristica.fazioni);

                this.numCarCosti_scelta_3=2;
                this.valoreCosti_scelta_3 = Generatore.getValore(-3);
                this.listaCosti_scelta_3.add(tipoCaratteristica.ferro);
                this.listaCosti_scelta_3.add(tipoCaratteristica.pietra);
                // cibo uses the tpInfluenzaNeg level while scienza and cultura use tpInfluenza; on
                // difficulty 1 that means -2 against -3 passed to getModificatoreTratto.
                this.produceEffetto=true;
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenzaNeg), 0, tipoCaratteristica.cibo));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.scienza));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.cultura));
                durataEffetto= 600;

                break;

            // Benefits only, and no effect.
            case -173:
                this.tipo= tipoTrama.capitolo8;
                this.fase="8";
                this.url_immagine="evento_caratteristica_vassalli";

                this.numCarBenefici_scelta_1=2;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.nobilta);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.vassalli);

                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.scienza);

                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.cultura);
                break;

            // This case gives choice 3 a higher benefit level (3) than choices 1 and 2 (2). It
            // defines no costs.
            case -143:
                this.tipo= tipoTrama.capitolo9;
                this.fase="9";
                this.url_immagine="evento_eroeribelle_composto";

                this.numCarBenefici_scelta_1=3;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.nobilta);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.infrastrutture);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.cultura);

                this.numCarBenefici_scelta_2=3;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.popolo);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.servi);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.vassalli);

                this.numCarBenefici_scelta_3=2;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.barbari);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.commercio);


                // barbari takes the tpInfluenzaNeg level while infrastrutture and commercio take
                // tpInfluenza; the effect lasts 200.
                this.produceEffetto=true;
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.infrastrutture));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.commercio));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenzaNeg), 0, tipoCaratteristica.barbari));
                durataEffetto= 200;

                break;

            // Three single-characteristic benefits with no costs and no effect.
            case -92:
                this.tipo= tipoTrama.capitolo10;
                this.fase="10";
                this.url_immagine="evento_lettura_semplice";

                this.numCarBenefici_scelta_1=1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.commercio);

                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.barbari);

                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.esercito);
                break;


            // Choice 3's cost uses level -3 while the other two choices use -2.
            case -75:
                this.tipo= tipoTrama.capitolo11;
                this.fase="11";
                this.url_immagine="evento_setta_composto";

                this.numCarBenefici_scelta_1=2;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.nobilta);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.popolo);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.servi);

                this.numCarBenefici_scelta_2=2;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.popolo);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.nobilta);

                this.numCarBenefici_scelta_3=2;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.popolo);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.nobilta);

                this.numCarCosti_scelta_1=2;
                this.valoreCosti_scelta_1 = Generatore.getValore(-2);
                this.listaCosti_scelta_1.add(tipoCaratteristica.oro);
                this.listaCosti_scelta_1.add(tipoCaratteristica.cibo);

                this.numCarCosti_scelta_2=3;
                this.valoreCosti_scelta_2 = Generatore.getValore(-2);
                this.listaCosti_scelta_2.add(tipoCaratteristica.commercio);
                this.listaCosti_scelta_2.add(tipoCaratteristica.cultura);
                this.listaCosti_scelta_2.add(tipoCaratteristica.scienza);

               this.numCarCosti_scelta_3=1;
               this.valoreCosti_scelta_3 = Generatore.getValore(-3);
               this.listaCosti_scelta_3.add(tipoCaratteristica.chiesa);

                // All three influences use tpInfluenza, so on every difficulty they get the same
                // modifier level; the duration is 360.
                this.produceEffetto=true;
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.oro));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.popolo));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.chiesa));
                durataEffetto= 360;

                break;


            // Choice 3 benefits the same characteristic as choice 1 but at level 1 instead of 3.
            case -27:
                this.tipo= tipoTrama.capitolo12;
                this.fase="12";
                this.url_immagine="evento_achievements_semplice";

                this.numCarBenefici_scelta_1=1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.chiesa);

                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.oro);

                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(1);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.chiesa);

                break;

            // Choice 3's benefit list is the union of the lists for choices 1 and 2.
            case 11:
                this.tipo= tipoTrama.capitolo13;
                this.fase="13";
                this.url_immagine="evento_arringa_composto";

                this.numCarBenefici_scelta_1=2;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.scienza);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.commercio);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.cibo);

                this.numCarBenefici_scelta_2=2;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.oro);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.cultura);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.infrastrutture);

                this.numCarBenefici_scelta_3=2;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.scienza);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.commercio);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.cibo);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.oro);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.cultura);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.infrastrutture);

                this.numCarCosti_scelta_1=1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-3);
                this.listaCosti_scelta_1.add(tipoCaratteristica.vassalli);

                this.numCarCosti_scelta_2=1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-3);
                this.listaCosti_scelta_2.add(tipoCaratteristica.nobilta);

                this.numCarCosti_scelta_3=1;
                this.valoreCosti_scelta_3 = Generatore.getValore(-3);
                this.listaCosti_scelta_3.add(tipoCaratteristica.chiesa);


                // Six influences mix both levels: cibo, oro and infrastrutture use tpInfluenzaNeg,
                // the rest tpInfluenza. They are summarised in this order in descrizioneEffetti.
                this.produceEffetto=true;
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenzaNeg), 0, tipoCaratteristica.cibo));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenzaNeg), 0, tipoCaratteristica.oro));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.scienza));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.cultura));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenzaNeg), 0, tipoCaratteristica.infrastrutture));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.commercio));
                durataEffetto= 680;

                break;

            // The costs of choices 1 and 2 name the same two characteristics at different levels,
            // -2 and -1.
            case 182:
                this.tipo= tipoTrama.capitolo14;
                this.fase="14";
                this.url_immagine="evento_torneo_composto";

                this.numCarBenefici_scelta_1=3;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.popolo);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.nobilta);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.servi);

                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.vassalli);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.fazioni);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.chiesa);

                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.infrastrutture);


                this.numCarCosti_scelta_1=1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-2);
                this.listaCosti_scelta_1.add(tipoCaratteristica.cibo);
                this.listaCosti_scelta_1.add(tipoCaratteristica.oro);

                this.numCarCosti_scelta_2=1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-1);
                this.listaCosti_scelta_2.add(tipoCaratteristica.cibo);
                this.listaCosti_scelta_2.add(tipoCaratteristica.oro);

                // Choice 3 costs nothing: its count and value are restated as the defaults and its
                // cost list stays empty.
                this.numCarCosti_scelta_3=0;
                this.valoreCosti_scelta_3 = Generatore.getValore(0);


                break;

            // Benefits only, but with an effect of six influences lasting 680.
            case 200:
                this.tipo= tipoTrama.capitolo15;
                this.fase="15";
                this.url_immagine="evento_barbari_composto";

                this.numCarBenefici_scelta_1=1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.barbari);

                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.fazioni);

                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.chiesa);

                this.produceEffetto=true;
                // pietra, ferro and esercito take the tpInfluenzaNeg level, while vassalli,
                // fazioni and barbari below take tpInfluenza.
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenzaNeg), 0, tipoCaratteristica.pietra));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenzaNeg), 0, tipoCaratteristica.ferro));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenzaNeg), 0, tipoCaratteristica.esercito));

                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.vassalli));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.fazioni));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tpInfluenza), 0, tipoCaratteristica.barbari));
                durataEffetto= 680;

                break;

            // Benefits only and no effect.
            case 401:
                this.tipo= tipoTrama.capitolo16;
                this.fase="16";
                this.url_immagine="evento_reliquie_composto";

                this.numCarBenefici_scelta_1=1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.vassalli);

                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.nobilta);

                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.oro);

                break;

        }

        // Set before the check so the field is an empty string, not null, when no effect is
        // produced.
        descrizioneEffetti="";
        if (produceEffetto) {

         // Builds one fragment per influence in list order, for example a title followed by "+2; "
         // for a modifier of 2.
         for (InfluenzaCaratteristiche ic: listaInfluenzaCaratteristiche) {
             String segno="";
             // Only strictly positive modifiers get a "+": negative values already print with
             // their minus sign through String.valueOf, and 0 prints as plain "0".
             if (ic.modificatore>0){
                 segno="+";
             }


             // The title comes from a resource key built from the string form of ic.tipoCar. For a
             // tipoCar of oro the key is "caratteristica_oro_titolo", so each characteristic used
             // in an effect needs such an entry.
             descrizioneEffetti+= Utility.getValoreDaChiaveRisorsaFile("caratteristica_" + ic.tipoCar + "_titolo", context) + " " + segno + String.valueOf(ic.modificatore) + "; ";
            }


            // Passed on to the Effetto as its image name, so the "_small" asset must sit beside
            // the base image.
            String UrlImmagine = this.url_immagine + "_small";
            // Title and description keys are built from fase, so for phase "3" the keys are
            // "trama_semplice_scena_3_evento_titolo" and
            // "trama_semplice_scena_3_effetto_descrizione". The influence lists are passed as they
            // are, not copied here.
            e= new Effetto(String.valueOf(tipo),
                    Utility.getValoreDaChiaveRisorsaFile("trama_semplice_scena_" + this.fase + "_evento_titolo", context),
                    Utility.getValoreDaChiaveRisorsaFile("trama_semplice_scena_" + this.fase + "_effetto_descrizione", context),
                    UrlImmagine, durataEffetto, listaInfluenzaCaratteristiche, listaInfluenzaStrutture, tipoEffetto.aturni);

            // Assigned only on this path, which is why effetto is null for every case that leaves
            // produceEffetto false.
            this.effetto= e;
        }
    }



}
