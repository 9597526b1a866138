/*
 * Seeds three blocklists (adult, dating and social) by writing fixed site strings to storage
 * through three database helper classes, one for each list. Each public block method builds its
 * own helper from the stored Context, makes one insert call per string in the order written, and
 * then closes that helper. The three methods share only the context field, so none of them depends
 * on another having run, and they can be called alone or in any order. Most strings are bare
 * hostnames, but some carry a subdomain, a www-style prefix or a path. This class passes every
 * literal to its helper exactly as typed, with no checking, normalising or de-duplication of its
 * own.
 */
package com.dorrilio.safeinternet;

import android.content.Context;

import com.dorrilio.safeinternet.database.DatingDbHelper;
import com.dorrilio.safeinternet.database.PrnDbHelper;
import com.dorrilio.safeinternet.database.SocialDbHelper;
import com.dorrilio.safeinternet.model.AdultSiteEntry;
import com.dorrilio.safeinternet.model.DatingEntry;
import com.dorrilio.safeinternet.model.SocialEntry;

/**
 * Holds only a Context and no list data. The site strings live in the method bodies, so changing a
 * list means editing the matching method and rebuilding.
 */
public class SiteBlocklists {

    /**
     * Every helper constructor below receives this field. Only the one-argument constructor sets
     * it, and nothing reassigns it afterwards.
     */
    private Context context;

    /**
     * Leaves context null. The block methods still hand this field straight to their helper
     * constructors, and nothing in this class checks it for null first.
     */
    public SiteBlocklists() {
        super();
    }

    /**
     * Stores the given reference itself, so every helper created by any later call of any block
     * method gets this same object.
     */
    public SiteBlocklists(Context context) {
        this.context = context;
    }

    /**
     * Fills the adult list through a fresh helper: one insertPrn call per literal, in source
     * order, then close. The section comments below only group the literals for readers. Every
     * group, whatever its heading, is written through insertPrn on this one helper and so lands in
     * the same list.
     */
    public void blockAdultSites() {
        // A new helper is built on every call, so running this method twice issues every insert
        // again. Whether repeated strings end up stored twice depends on the helper, not on this
        // class.
        PrnDbHelper dbHelper = new PrnDbHelper(context);

        // Each entry object wraps exactly one string, passed in as typed. To add a site, add one
        // more call of this shape anywhere before the close at the end of the method.
        dbHelper.insertPrn(new AdultSiteEntry("xvideos.com"));
        dbHelper.insertPrn(new AdultSiteEntry("pornhub.com"));
        dbHelper.insertPrn(new AdultSiteEntry("xhamster.com"));
        // This sends the same string as the line above. The method passes repeated strings through
        // unchanged, so one run makes two insert calls for this host.
        dbHelper.insertPrn(new AdultSiteEntry("xhamster.com"));
        dbHelper.insertPrn(new AdultSiteEntry("xnxx.com"));
        dbHelper.insertPrn(new AdultSiteEntry("youporn.com"));
        dbHelper.insertPrn(new AdultSiteEntry("youjizz.com"));
        dbHelper.insertPrn(new AdultSiteEntry("hclips.com"));
        dbHelper.insertPrn(new AdultSiteEntry("tnaflix.com"));
        dbHelper.insertPrn(new AdultSiteEntry("tube8.com"));
        dbHelper.insertPrn(new AdultSiteEntry("spankbang.com"));
        dbHelper.insertPrn(new AdultSiteEntry("spankbang.com"));
        dbHelper.insertPrn(new AdultSiteEntry("drtuber.com"));
        dbHelper.insertPrn(new AdultSiteEntry("spankwire.com"));
        dbHelper.insertPrn(new AdultSiteEntry("keezmovies.com"));
        dbHelper.insertPrn(new AdultSiteEntry("nuvid.com"));
        dbHelper.insertPrn(new AdultSiteEntry("sunporno.com"));
        dbHelper.insertPrn(new AdultSiteEntry("bravotube.net"));
        dbHelper.insertPrn(new AdultSiteEntry("pornhd.com"));
        dbHelper.insertPrn(new AdultSiteEntry("eporner.com"));
        dbHelper.insertPrn(new AdultSiteEntry("porn300.com"));
        dbHelper.insertPrn(new AdultSiteEntry("sexvid.xxx"));
        dbHelper.insertPrn(new AdultSiteEntry("thenewporn.com"));
        dbHelper.insertPrn(new AdultSiteEntry("mofosex.com"));
        dbHelper.insertPrn(new AdultSiteEntry("porndreamer.com"));
        dbHelper.insertPrn(new AdultSiteEntry("xbabe.com"));
        dbHelper.insertPrn(new AdultSiteEntry("befuck.com"));
        dbHelper.insertPrn(new AdultSiteEntry("updatetube.com"));
        dbHelper.insertPrn(new AdultSiteEntry("hdmovz.com"));
        dbHelper.insertPrn(new AdultSiteEntry("pornrox.com"));
        dbHelper.insertPrn(new AdultSiteEntry("pornmaki.com"));
        dbHelper.insertPrn(new AdultSiteEntry("pornid.xxx"));
        dbHelper.insertPrn(new AdultSiteEntry("inxporn.com"));
        dbHelper.insertPrn(new AdultSiteEntry("topfreepornvideos.com"));
        dbHelper.insertPrn(new AdultSiteEntry("slutload.com"));

        dbHelper.insertPrn(new AdultSiteEntry("proporn.com"));
        dbHelper.insertPrn(new AdultSiteEntry("pornhost.com"));
        dbHelper.insertPrn(new AdultSiteEntry("handjobhub.com"));
        dbHelper.insertPrn(new AdultSiteEntry("vpornvideos.com"));
        dbHelper.insertPrn(new AdultSiteEntry("myxvids.com"));
        dbHelper.insertPrn(new AdultSiteEntry("pornicom.com"));
        dbHelper.insertPrn(new AdultSiteEntry("dansmovies.com"));
        // Not every literal is a bare host. This one has a path after the host and is passed to
        // the helper in that form, so the value it receives includes the path.
        dbHelper.insertPrn(new AdultSiteEntry("adultfreex.com/home"));
        dbHelper.insertPrn(new AdultSiteEntry("fapdu.com"));
        dbHelper.insertPrn(new AdultSiteEntry("freudbox.com"));

        dbHelper.insertPrn(new AdultSiteEntry("adultinc.com"));
        dbHelper.insertPrn(new AdultSiteEntry("pornheed.com"));
        dbHelper.insertPrn(new AdultSiteEntry("hdporn.net"));
        dbHelper.insertPrn(new AdultSiteEntry("orgasm.com"));
        dbHelper.insertPrn(new AdultSiteEntry("pornrabbit.com"));
        dbHelper.insertPrn(new AdultSiteEntry("fux.com"));
        dbHelper.insertPrn(new AdultSiteEntry("eroxia.com"));

        dbHelper.insertPrn(new AdultSiteEntry("xxvids.net"));
        dbHelper.insertPrn(new AdultSiteEntry("h2porn.com"));
        dbHelper.insertPrn(new AdultSiteEntry("apetube.com"));
        dbHelper.insertPrn(new AdultSiteEntry("metaporn.com"));
        dbHelper.insertPrn(new AdultSiteEntry("yourlustmovies.com"));
        dbHelper.insertPrn(new AdultSiteEntry("tubegalore.com"));
        dbHelper.insertPrn(new AdultSiteEntry("pornerbros.com"));
        dbHelper.insertPrn(new AdultSiteEntry("long.xxx"));
        dbHelper.insertPrn(new AdultSiteEntry("elephanttube.com"));
        dbHelper.insertPrn(new AdultSiteEntry("iporntv.net"));
        dbHelper.insertPrn(new AdultSiteEntry("largeporntube.com"));
        dbHelper.insertPrn(new AdultSiteEntry("fapping.club"));
        dbHelper.insertPrn(new AdultSiteEntry("badjojo.com"));

        dbHelper.insertPrn(new AdultSiteEntry("findtubes.com"));
        dbHelper.insertPrn(new AdultSiteEntry("lasmejoreswebsporno.com"));
        dbHelper.insertPrn(new AdultSiteEntry("pornmd.com"));
        dbHelper.insertPrn(new AdultSiteEntry("nudevista.com"));
        dbHelper.insertPrn(new AdultSiteEntry("adultvideofinder.com"));

        // webcams
        dbHelper.insertPrn(new AdultSiteEntry("evilangellive.com"));
        // These calls differ from the ones above only in their string. Grouping them under a
        // heading changes nothing about how or where they are written.
        dbHelper.insertPrn(new AdultSiteEntry("liveprivates.com"));
        dbHelper.insertPrn(new AdultSiteEntry("xlovecam.com"));
        dbHelper.insertPrn(new AdultSiteEntry("ucam.xxx"));
        dbHelper.insertPrn(new AdultSiteEntry("streamate.com"));
        dbHelper.insertPrn(new AdultSiteEntry("cams.com"));
        dbHelper.insertPrn(new AdultSiteEntry("pornication.com"));
        dbHelper.insertPrn(new AdultSiteEntry("delhisexchat.com"));
        dbHelper.insertPrn(new AdultSiteEntry("sexier.com"));
        dbHelper.insertPrn(new AdultSiteEntry("vividcams.com"));
        dbHelper.insertPrn(new AdultSiteEntry("privatefeeds.com"));


        //blocking adult images ***
        dbHelper.insertPrn(new AdultSiteEntry("youramateurporn.com"));
        dbHelper.insertPrn(new AdultSiteEntry("watchmyexgf.net"));
        // This string and the one two lines below differ only after the last dot. Each top-level
        // variant is its own literal, so covering another variant of the same name needs another
        // line.
        dbHelper.insertPrn(new AdultSiteEntry("watchmygf.cc"));
        dbHelper.insertPrn(new AdultSiteEntry("fantasti.cc"));
        dbHelper.insertPrn(new AdultSiteEntry("watchmygf.me"));
        dbHelper.insertPrn(new AdultSiteEntry("streetblowjobs.com"));
        dbHelper.insertPrn(new AdultSiteEntry("pervsonpatrol.com"));
        dbHelper.insertPrn(new AdultSiteEntry("crazycollegegfs.com"));
        dbHelper.insertPrn(new AdultSiteEntry("daredorm.com"));
        dbHelper.insertPrn(new AdultSiteEntry("spizoo.com"));
        dbHelper.insertPrn(new AdultSiteEntry("bigmouthfuls.com"));
        dbHelper.insertPrn(new AdultSiteEntry("iknowthatgirl.com"));
        dbHelper.insertPrn(new AdultSiteEntry("thestripperexperience.com"));
        dbHelper.insertPrn(new AdultSiteEntry("analized.com"));
        dbHelper.insertPrn(new AdultSiteEntry("88gals.com"));
        // The same string is sent again near the end of this method, so one run makes two insert
        // calls for it.
        dbHelper.insertPrn(new AdultSiteEntry("sexforums.com"));
        dbHelper.insertPrn(new AdultSiteEntry("imagearn.com"));
        dbHelper.insertPrn(new AdultSiteEntry("thongsaroundtheworld.com"));
        dbHelper.insertPrn(new AdultSiteEntry("stufferdb.com"));
        dbHelper.insertPrn(new AdultSiteEntry("erotica7.com"));
        dbHelper.insertPrn(new AdultSiteEntry("apina.biz"));
        dbHelper.insertPrn(new AdultSiteEntry("babe-lounge.com"));
        dbHelper.insertPrn(new AdultSiteEntry("fuskator.com"));
        dbHelper.insertPrn(new AdultSiteEntry("dirtyrottenwhore.com"));
        dbHelper.insertPrn(new AdultSiteEntry("arabianchicks.com"));

        //blocking porn videos ***
        dbHelper.insertPrn(new AdultSiteEntry("extremetube.com"));

        //hentai images ***
        dbHelper.insertPrn(new AdultSiteEntry("bdsmstreak.com"));
        dbHelper.insertPrn(new AdultSiteEntry("zzcartoon.com"));
        dbHelper.insertPrn(new AdultSiteEntry("hentaihaven.org"));
        dbHelper.insertPrn(new AdultSiteEntry("simply-hentai.com"));
        dbHelper.insertPrn(new AdultSiteEntry("hentaigasm.com"));
        dbHelper.insertPrn(new AdultSiteEntry("fakku.net"));
        dbHelper.insertPrn(new AdultSiteEntry("gelbooru.com"));
        dbHelper.insertPrn(new AdultSiteEntry("hentaipulse.com"));
        dbHelper.insertPrn(new AdultSiteEntry("porcore.com"));
        dbHelper.insertPrn(new AdultSiteEntry("hentaischool.com"));
        // A subdomain is given here rather than the bare host, and the parent host appears nowhere
        // in this method. The value handed over therefore names only that subdomain.
        dbHelper.insertPrn(new AdultSiteEntry("chan.sankakucomplex.com"));
        dbHelper.insertPrn(new AdultSiteEntry("lolhentai.net"));

        dbHelper.insertPrn(new AdultSiteEntry("hentairules.net"));
        dbHelper.insertPrn(new AdultSiteEntry("hentai-foundry.com"));
        dbHelper.insertPrn(new AdultSiteEntry("babesrater.com"));

        //blocking images ***
        dbHelper.insertPrn(new AdultSiteEntry("punchpin.com"));
        dbHelper.insertPrn(new AdultSiteEntry("vintagepinupgirls.net"));
        dbHelper.insertPrn(new AdultSiteEntry("lustpin.com"));
        dbHelper.insertPrn(new AdultSiteEntry("pornpin.com"));

        //gay
        dbHelper.insertPrn(new AdultSiteEntry("myporngay.com"));
        dbHelper.insertPrn(new AdultSiteEntry("zzgays.com"));
        dbHelper.insertPrn(new AdultSiteEntry("justusboys.com"));
        // Another literal with a subdomain prefix. It is passed as written, without a bare-host
        // form alongside it.
        dbHelper.insertPrn(new AdultSiteEntry("en.gay-lounge.net"));

        //blocking torrent sites ***
        dbHelper.insertPrn(new AdultSiteEntry("pornolab.net"));
        // This torrent group is also written with insertPrn into the adult list, like every other
        // group in this method.
        dbHelper.insertPrn(new AdultSiteEntry("rarbg.to"));
        dbHelper.insertPrn(new AdultSiteEntry("pussytorrents.org"));
        dbHelper.insertPrn(new AdultSiteEntry("porn.com"));

        // porn pictures
        dbHelper.insertPrn(new AdultSiteEntry("yourdailypornstars.com"));
        dbHelper.insertPrn(new AdultSiteEntry("bestpornstardb.com"));
        dbHelper.insertPrn(new AdultSiteEntry("babepedia.com"));

        dbHelper.insertPrn(new AdultSiteEntry("kindgirls.com"));
        dbHelper.insertPrn(new AdultSiteEntry("nurglesnymphs.com"));
        // These three literals include a path, and the last one ends with a slash. The slash is
        // part of the string, so the same path without it would be a different value.
        dbHelper.insertPrn(new AdultSiteEntry("thechive.com/category/girls"));
        dbHelper.insertPrn(new AdultSiteEntry("craveonline.com/girls"));
        dbHelper.insertPrn(new AdultSiteEntry("ebaumsworld.com/sexy/"));

        dbHelper.insertPrn(new AdultSiteEntry("playindiansex.com"));
        dbHelper.insertPrn(new AdultSiteEntry("playindianporn.com"));
        dbHelper.insertPrn(new AdultSiteEntry("viewdesisex.com"));
        dbHelper.insertPrn(new AdultSiteEntry("hotsouthindiansex.com"));
        dbHelper.insertPrn(new AdultSiteEntry("watchindianporn.net"));
        dbHelper.insertPrn(new AdultSiteEntry("xpaja.net"));
        dbHelper.insertPrn(new AdultSiteEntry("lesbian8.com"));
        dbHelper.insertPrn(new AdultSiteEntry("kirtu.com"));

        dbHelper.insertPrn(new AdultSiteEntry("nutaku.net"));
        dbHelper.insertPrn(new AdultSiteEntry("69games.xxx"));
        dbHelper.insertPrn(new AdultSiteEntry("gamcore.com"));
        dbHelper.insertPrn(new AdultSiteEntry("lifeselector.com"));
        dbHelper.insertPrn(new AdultSiteEntry("playforceone.com"));
        dbHelper.insertPrn(new AdultSiteEntry("thegfnetwork.com"));
        dbHelper.insertPrn(new AdultSiteEntry("rk.com"));
        dbHelper.insertPrn(new AdultSiteEntry("mofosnetwork.com"));
        // A host with a subdomain prefix. Only this prefixed form is listed, and no bare-host line
        // follows it.
        dbHelper.insertPrn(new AdultSiteEntry("tour.clubelegantangel.com"));
        dbHelper.insertPrn(new AdultSiteEntry("alljapanesepass.com"));
        dbHelper.insertPrn(new AdultSiteEntry("momsbangteens.com"));
        dbHelper.insertPrn(new AdultSiteEntry("ddfnetwork.com"));
        dbHelper.insertPrn(new AdultSiteEntry("gfrevenge.com"));
        dbHelper.insertPrn(new AdultSiteEntry("videosz.com"));
        dbHelper.insertPrn(new AdultSiteEntry("digitalplayground.com"));
        dbHelper.insertPrn(new AdultSiteEntry("wickedpictures.com"));
        dbHelper.insertPrn(new AdultSiteEntry("brazzersnetwork.com"));
        dbHelper.insertPrn(new AdultSiteEntry("twistysnetwork.com"));
        dbHelper.insertPrn(new AdultSiteEntry("perfectgonzo.com"));
        dbHelper.insertPrn(new AdultSiteEntry("bangbrosnetwork.com"));
        dbHelper.insertPrn(new AdultSiteEntry("hustler.com"));
        dbHelper.insertPrn(new AdultSiteEntry("javhd.com"));
        dbHelper.insertPrn(new AdultSiteEntry("pornprosnetwork.com"));

        dbHelper.insertPrn(new AdultSiteEntry("best-paypornsites.com"));
        dbHelper.insertPrn(new AdultSiteEntry("allofgfs.com"));
        dbHelper.insertPrn(new AdultSiteEntry("nubiles.net"));
        dbHelper.insertPrn(new AdultSiteEntry("dorcelclub.com"));
        // The subdomain form and the bare host of the same name are listed one after the other, as
        // two separate strings with two separate insert calls.
        dbHelper.insertPrn(new AdultSiteEntry("join.puffynetwork.com"));
        dbHelper.insertPrn(new AdultSiteEntry("puffynetwork.com"));

        // dating site
        dbHelper.insertPrn(new AdultSiteEntry("xxxdating.com"));
        // These dating entries go into the adult list through insertPrn. They do not go into the
        // list that blockDatingSites fills through insertDatingUrl, so the two lists are filled
        // independently.
        dbHelper.insertPrn(new AdultSiteEntry("getiton.com"));
        dbHelper.insertPrn(new AdultSiteEntry("nostringsattached.com"));
        dbHelper.insertPrn(new AdultSiteEntry("xhookups.com"));
        dbHelper.insertPrn(new AdultSiteEntry("passion.com"));

        // ----for Celebs : -

        dbHelper.insertPrn(new AdultSiteEntry("celebuzz.com"));
        dbHelper.insertPrn(new AdultSiteEntry("perezhilton.com"));
        dbHelper.insertPrn(new AdultSiteEntry("thehollywoodgossip.com"));
        dbHelper.insertPrn(new AdultSiteEntry("justjared.com"));
        dbHelper.insertPrn(new AdultSiteEntry("laineygossip.com"));
        dbHelper.insertPrn(new AdultSiteEntry("hollywoodlife.com"));
        dbHelper.insertPrn(new AdultSiteEntry("nakednews.com"));

        // adult magazines
        dbHelper.insertPrn(new AdultSiteEntry("avn.com"));
        dbHelper.insertPrn(new AdultSiteEntry("maxim.com"));
        dbHelper.insertPrn(new AdultSiteEntry("playboy.com"));
        // This literal names a path under the host and ends with a slash, like the path entries in
        // the picture group above. The host itself is not listed separately here.
        dbHelper.insertPrn(new AdultSiteEntry("menshealth.com/sex-women/"));

        // This repeats a string already sent in the image group earlier in this method. It is
        // inserted a second time on every run.
        dbHelper.insertPrn(new AdultSiteEntry("sexforums.com"));
        // A subdomain of a host listed in bare form near the top of the method. The two are
        // separate strings and are inserted separately.
        dbHelper.insertPrn(new AdultSiteEntry("forum.xnxx.com"));
        dbHelper.insertPrn(new AdultSiteEntry("forumophilia.com"));
        dbHelper.insertPrn(new AdultSiteEntry("jdforum.net"));
        dbHelper.insertPrn(new AdultSiteEntry("freeones.ch"));

        dbHelper.insertPrn(new AdultSiteEntry("edenfantasys.com"));
        dbHelper.insertPrn(new AdultSiteEntry("pinkcherryaffiliate.com"));

        // Reached only after every insert above has returned. The helper is not used again, and
        // the next call of this method builds a new one.
        dbHelper.close();
    }

    /**
     * Follows the same pattern as blockAdultSites but uses DatingDbHelper and insertDatingUrl, so
     * these strings go to a separate dating list. A helper is again created for each call and
     * closed at the end.
     */
    public void blockDatingSites() {
        // Built from the same context field as the other two methods. No helper is kept between
        // calls or shared with the other block methods.
        DatingDbHelper dbHelper = new DatingDbHelper(context);

        // Each call wraps one literal in a DatingEntry and hands it over in source order.
        dbHelper.insertDatingUrl(new DatingEntry("match.com"));
        dbHelper.insertDatingUrl(new DatingEntry("pof.com"));
        dbHelper.insertDatingUrl(new DatingEntry("zoosk.com"));
        dbHelper.insertDatingUrl(new DatingEntry("okcupid.com"));
        dbHelper.insertDatingUrl(new DatingEntry("eharmony.com"));

        // Many strings in this method are written twice in a row, and a few recur further down.
        // Every call is still issued, so one run sends some strings two or three times; for
        // example, one string appears here and again twice later on.
        dbHelper.insertDatingUrl(new DatingEntry("badoo.com"));
        dbHelper.insertDatingUrl(new DatingEntry("badoo.com"));
        dbHelper.insertDatingUrl(new DatingEntry("christianmingle.com"));
        dbHelper.insertDatingUrl(new DatingEntry("ourtime.co.uk"));
        dbHelper.insertDatingUrl(new DatingEntry("datehookup.com"));
        dbHelper.insertDatingUrl(new DatingEntry("blackpeoplemeet.com"));
        dbHelper.insertDatingUrl(new DatingEntry("howaboutwe.com"));
        dbHelper.insertDatingUrl(new DatingEntry("seniorpeoplemeet.com"));

        dbHelper.insertDatingUrl(new DatingEntry("speeddate.com"));
        dbHelper.insertDatingUrl(new DatingEntry("chemistry.com"));
        dbHelper.insertDatingUrl(new DatingEntry("jdate.com"));
        // A literal with a subdomain prefix. It is passed as written, and the bare host is not
        // listed.
        dbHelper.insertDatingUrl(new DatingEntry("datingsites.worldsingles.com"));
        dbHelper.insertDatingUrl(new DatingEntry("eligiblegreeks.com"));
        dbHelper.insertDatingUrl(new DatingEntry("eligiblegreeks.com"));
        dbHelper.insertDatingUrl(new DatingEntry("arablounge.com"));
        dbHelper.insertDatingUrl(new DatingEntry("arablounge.com"));
        dbHelper.insertDatingUrl(new DatingEntry("christiancafe.com"));
        dbHelper.insertDatingUrl(new DatingEntry("friendfinder.com"));

        dbHelper.insertDatingUrl(new DatingEntry("sugardaddie.com"));
        dbHelper.insertDatingUrl(new DatingEntry("sugardaddie.com"));

        dbHelper.insertDatingUrl(new DatingEntry("africanlove.com"));
        dbHelper.insertDatingUrl(new DatingEntry("africanlove.com"));
        dbHelper.insertDatingUrl(new DatingEntry("jamaicandating.com"));
        dbHelper.insertDatingUrl(new DatingEntry("jamaicandating.com"));
        dbHelper.insertDatingUrl(new DatingEntry("salaamlove.com"));
        dbHelper.insertDatingUrl(new DatingEntry("salaamlove.com"));
        dbHelper.insertDatingUrl(new DatingEntry("soulsingles.com"));
        dbHelper.insertDatingUrl(new DatingEntry("soulsingles.com"));
        dbHelper.insertDatingUrl(new DatingEntry("millionairemate.com"));
        dbHelper.insertDatingUrl(new DatingEntry("millionairemate.com"));

        dbHelper.insertDatingUrl(new DatingEntry("blacksingles.com"));
        dbHelper.insertDatingUrl(new DatingEntry("mate1.com"));
        dbHelper.insertDatingUrl(new DatingEntry("lavalife.com"));
        dbHelper.insertDatingUrl(new DatingEntry("interracialmatch.com"));
        dbHelper.insertDatingUrl(new DatingEntry("matchmaker.com"));
        dbHelper.insertDatingUrl(new DatingEntry("haitidating.com"));
        dbHelper.insertDatingUrl(new DatingEntry("haitidating.com"));
        dbHelper.insertDatingUrl(new DatingEntry("ethiopianpersonals.com"));
        dbHelper.insertDatingUrl(new DatingEntry("ethiopianpersonals.com"));
        dbHelper.insertDatingUrl(new DatingEntry("christianmingle.com"));
        dbHelper.insertDatingUrl(new DatingEntry("christianlifestyle.com"));
        dbHelper.insertDatingUrl(new DatingEntry("blackscene.com"));
        dbHelper.insertDatingUrl(new DatingEntry("freeblackdates.com"));
        dbHelper.insertDatingUrl(new DatingEntry("dateamillionaire.com"));
        // Repeats a string already sent near the top of this method, so it is inserted a second
        // time on each run.
        dbHelper.insertDatingUrl(new DatingEntry("okcupid.com"));

        // This literal keeps a www prefix, unlike most entries, so the string handed over includes
        // it. The bare host is not listed separately.
        dbHelper.insertDatingUrl(new DatingEntry("www.true.com"));
        dbHelper.insertDatingUrl(new DatingEntry("metrodate.com"));
        dbHelper.insertDatingUrl(new DatingEntry("sugardaddyforme.com"));
        dbHelper.insertDatingUrl(new DatingEntry("seniorfriendfinder.com"));
        dbHelper.insertDatingUrl(new DatingEntry("arabdatingnetwork.com"));
        dbHelper.insertDatingUrl(new DatingEntry("caribsingles.com"));

        // This exact string is also sent by blockSocialSites through its own helper, so it reaches
        // both the dating list and the social list.
        dbHelper.insertDatingUrl(new DatingEntry("blackplanet.com"));
        dbHelper.insertDatingUrl(new DatingEntry("mingle2.com"));
        dbHelper.insertDatingUrl(new DatingEntry("loveandseek.com"));
        dbHelper.insertDatingUrl(new DatingEntry("muslimsocial.com"));
        dbHelper.insertDatingUrl(new DatingEntry("bigchurch.com"));
        dbHelper.insertDatingUrl(new DatingEntry("arabmatchmaking.com"));
        // The numbered host prefixes here and two lines below are part of the literals as written.
        // No other form of those hosts is listed in this method.
        dbHelper.insertDatingUrl(new DatingEntry("ww5.socialout.com"));
        dbHelper.insertDatingUrl(new DatingEntry("christianmingle.com"));
        dbHelper.insertDatingUrl(new DatingEntry("ww35.ethiolove.net"));

        // The last group follows the same one-call-per-string pattern. New dating entries belong
        // anywhere before the close below.
        dbHelper.insertDatingUrl(new DatingEntry("seniormatch.com"));
        dbHelper.insertDatingUrl(new DatingEntry("afrikadating.com"));
        dbHelper.insertDatingUrl(new DatingEntry("jampersonals.com"));

        // Closes the dating helper after the final insert. Each call of this method opens and
        // closes its own helper.
        dbHelper.close();
    }

    // blocksocial
    public void blockSocialSites() {
        // Uses the same per-call helper pattern, now through SocialDbHelper and insertSocialUrl,
        // to fill the social list. Nothing here depends on the adult or dating methods having run
        // first.
        SocialDbHelper dbHelper = new SocialDbHelper(context);

        // Each call wraps one literal in a SocialEntry and hands it over in source order.
        dbHelper.insertSocialUrl(new SocialEntry("facebook.com"));
        dbHelper.insertSocialUrl(new SocialEntry("qq.com"));
        dbHelper.insertSocialUrl(new SocialEntry("whatsapp.com"));
        // Both the bare host two lines above and this subdomain of it are listed as separate
        // strings, each with its own insert call.
        dbHelper.insertSocialUrl(new SocialEntry("qzone.qq.com"));
        dbHelper.insertSocialUrl(new SocialEntry("wechat.com"));
        dbHelper.insertSocialUrl(new SocialEntry("linkedin.com"));
        dbHelper.insertSocialUrl(new SocialEntry("skype.com"));
        // A literal with a subdomain prefix. Only this prefixed form is listed.
        dbHelper.insertSocialUrl(new SocialEntry("plus.google.com"));
        dbHelper.insertSocialUrl(new SocialEntry("instagram.com"));
        dbHelper.insertSocialUrl(new SocialEntry("tieba.baidu.com"));
        dbHelper.insertSocialUrl(new SocialEntry("twitter.com"));
        dbHelper.insertSocialUrl(new SocialEntry("viber.com"));
        dbHelper.insertSocialUrl(new SocialEntry("tumblr.com"));

        dbHelper.insertSocialUrl(new SocialEntry("snapchat.com"));
        dbHelper.insertSocialUrl(new SocialEntry("line.me"));
        dbHelper.insertSocialUrl(new SocialEntry("weibo.com"));
        dbHelper.insertSocialUrl(new SocialEntry("vk.com"));
        dbHelper.insertSocialUrl(new SocialEntry("reddit.com"));
        dbHelper.insertSocialUrl(new SocialEntry("yy.com"));
        dbHelper.insertSocialUrl(new SocialEntry("taringa.net"));
        dbHelper.insertSocialUrl(new SocialEntry("telegram.org"));
        dbHelper.insertSocialUrl(new SocialEntry("tagged.com"));

        dbHelper.insertSocialUrl(new SocialEntry("myspace.com"));
        // The dating method lists a different top-level form of this name. The two lists receive
        // separate strings, and neither method reads or writes the other's list.
        dbHelper.insertSocialUrl(new SocialEntry("badoo.us"));
        dbHelper.insertSocialUrl(new SocialEntry("stumbleupon.com"));
        dbHelper.insertSocialUrl(new SocialEntry("foursquare.com"));

        dbHelper.insertSocialUrl(new SocialEntry("meetme.com"));
        dbHelper.insertSocialUrl(new SocialEntry("meetup.com"));
        dbHelper.insertSocialUrl(new SocialEntry("delicious.com"));
        dbHelper.insertSocialUrl(new SocialEntry("kiwibox.com"));
        dbHelper.insertSocialUrl(new SocialEntry("snapfish.com"));
        dbHelper.insertSocialUrl(new SocialEntry("flickr.com"));
        dbHelper.insertSocialUrl(new SocialEntry("photobucket.com"));
        dbHelper.insertSocialUrl(new SocialEntry("deviantart.com"));
        dbHelper.insertSocialUrl(new SocialEntry("fotolog.com"));
        dbHelper.insertSocialUrl(new SocialEntry("pinterest.com"));
        dbHelper.insertSocialUrl(new SocialEntry("buzznet.com"));
        dbHelper.insertSocialUrl(new SocialEntry("weheartit.com"));
        dbHelper.insertSocialUrl(new SocialEntry("path.com"));
        dbHelper.insertSocialUrl(new SocialEntry("last.fm"));
        dbHelper.insertSocialUrl(new SocialEntry("reverbnation.com"));
        dbHelper.insertSocialUrl(new SocialEntry("cross.tv"));
        dbHelper.insertSocialUrl(new SocialEntry("flixster.com"));
        dbHelper.insertSocialUrl(new SocialEntry("gaiaonline.com"));
        // This exact string is also sent by blockDatingSites, through that method's own helper and
        // into the dating list.
        dbHelper.insertSocialUrl(new SocialEntry("blackplanet.com"));
        dbHelper.insertSocialUrl(new SocialEntry("care2.com"));
        dbHelper.insertSocialUrl(new SocialEntry("caringbridge.org"));
        dbHelper.insertSocialUrl(new SocialEntry("vampirefreaks.com"));
        dbHelper.insertSocialUrl(new SocialEntry("cafemom.com"));
        dbHelper.insertSocialUrl(new SocialEntry("ravelry.com"));
        dbHelper.insertSocialUrl(new SocialEntry("asmallworld.com"));
        dbHelper.insertSocialUrl(new SocialEntry("nextdoor.com"));
        // A numbered www-style prefix is part of this literal, and no other form of the host is
        // listed.
        dbHelper.insertSocialUrl(new SocialEntry("www2.wayn.com"));
        dbHelper.insertSocialUrl(new SocialEntry("couchsurfing.com"));
        dbHelper.insertSocialUrl(new SocialEntry("travbuddy.com"));
        dbHelper.insertSocialUrl(new SocialEntry("mocospace.com"));
        dbHelper.insertSocialUrl(new SocialEntry("m.itsmy.com"));
        // This string is sent on this line and again on the next, so one run makes two insert
        // calls for it.
        dbHelper.insertSocialUrl(new SocialEntry("youtube.com"));
        dbHelper.insertSocialUrl(new SocialEntry("youtube.com"));
        dbHelper.insertSocialUrl(new SocialEntry("youku.com"));
        dbHelper.insertSocialUrl(new SocialEntry("funnyordie.com"));
        dbHelper.insertSocialUrl(new SocialEntry("tout.com"));
        dbHelper.insertSocialUrl(new SocialEntry("vine.co"));
        dbHelper.insertSocialUrl(new SocialEntry("classmates.com"));
        dbHelper.insertSocialUrl(new SocialEntry("mylife.com"));
        dbHelper.insertSocialUrl(new SocialEntry("myheritage.de"));
        // This literal carries a language-style subdomain, and only that form is given here.
        dbHelper.insertSocialUrl(new SocialEntry("fr.viadeo.com"));
        dbHelper.insertSocialUrl(new SocialEntry("ryze.com"));
        dbHelper.insertSocialUrl(new SocialEntry("xing.com"));
        dbHelper.insertSocialUrl(new SocialEntry("weeworld.com"));
        dbHelper.insertSocialUrl(new SocialEntry("habbo.com"));
        dbHelper.insertSocialUrl(new SocialEntry("tuenti.com"));
        dbHelper.insertSocialUrl(new SocialEntry("solaborate.com"));
        dbHelper.insertSocialUrl(new SocialEntry("plurk.com"));
        dbHelper.insertSocialUrl(new SocialEntry("livejournal.com"));
        dbHelper.insertSocialUrl(new SocialEntry("mixi.jp"));
        dbHelper.insertSocialUrl(new SocialEntry("douban.com"));
        dbHelper.insertSocialUrl(new SocialEntry("renren.com"));
        dbHelper.insertSocialUrl(new SocialEntry("ok.ru"));

        // The entries from here on keep the same pattern, one insertSocialUrl call per string.
        // Adding a site needs no other change in the class.
        dbHelper.insertSocialUrl(new SocialEntry("nk.pl"));
        dbHelper.insertSocialUrl(new SocialEntry("twoo.com"));
        dbHelper.insertSocialUrl(new SocialEntry("studivz.net"));
        dbHelper.insertSocialUrl(new SocialEntry("molglobal.mol.com"));
        dbHelper.insertSocialUrl(new SocialEntry("kaixin001.com"));
        // A host name that starts with digits is passed like any other literal. This class does no
        // parsing or validation.
        dbHelper.insertSocialUrl(new SocialEntry("51.com"));
        dbHelper.insertSocialUrl(new SocialEntry("draugiem.lv"));
        dbHelper.insertSocialUrl(new SocialEntry("glocals.com"));
        dbHelper.insertSocialUrl(new SocialEntry("cyworld.com"));

        // Closes the social helper. The helper is not used after this call, so new entries belong
        // above it.
        dbHelper.close();
    }


}
