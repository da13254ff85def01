/*
 * Builds a graph of provider objects in its constructor from a dozen module arguments and exposes
 * values from that graph through interface methods and static accessors. Each provider is created
 * with references to the providers it depends on, and several of them are merged into sets and
 * maps through builders. Method c() wires a loader for the "app_open_ad" format by hand from the
 * same modules and many of the same providers, then hands all the parts to l50.b. All state is the
 * final fields set once in the constructor, and every method and accessor reads them, so none may
 * be called before construction ends.
 */
package f.e.b.c.e.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Component object that implements the i10 methods a, b, c, h and zza on top of the provider graph
 * built below; instances are also handed to cx in b() and passed to l11 through i10Provider.
 */
public final class dx extends i10 {
    /**
     * These six modules are kept as fields, and not only as providers, because c(), h(), zza() and
     * the helper getters call into them directly.
     */
    public final ey dataModule;
    public final p70 contextModule;
    public final pm1 versionModule;
    public final xj1 signalsModule;
    public final yi1 developerSettingsModule;
    /**
     * Source of most listener-set providers below (pd0, kd0, sd0, od0 and others), and read
     * directly by h() through n() and by c() through k().
     */
    public final id0 requestSigner;
    /**
     * Context provider built from sharedGlideModule and dataModule; it is one of the most widely
     * shared inputs in the constructor.
     */
    public final hl2<Context> appContextProvider;
    public final hl2<mo> moProvider;
    public final hl2<wn1> wnProvider;
    public final hl2<af0<h80>> afH80Provider;
    public final hl2<String> appNameProvider;
    public final hl2<String> nameProvider;
    public final hl2<a13> a13Provider;
    public final hl2<xj1> signalsModuleProvider;
    public final hl2<uq0> uqProvider;
    public final hl2<af0<h80>> afH80Provider2;
    public final hl2<ur0> urProvider;
    public final hl2<lr0> lrProvider;
    public final hl2<gr1> gr1Provider;
    public final hl2<oy0> oyProvider;
    public final hl2<af0<h80>> afH80Provider3;
    public final hl2<us0> usProvider;
    /**
     * Listener set from httpClientModule, merged whole (not as one element) into setAfH80Provider.
     */
    public final hl2<Set<af0<h80>>> setH80Provider;
    public final hl2<Set<af0<h80>>> setH80Provider2;
    public final hl2<vm1> versionInfoProvider;
    public final hl2<gu0> guProvider;
    public final hl2<af0<h80>> afH80Provider4;
    public final hl2<gr0> gr0Provider;
    public final hl2<gr0> gr0Provider2;
    /**
     * Two-entry map keyed by qq1.SIGNALS and qq1.RENDERER, read by hrProvider.
     */
    public final hl2<Map<qq1, gr0>> gr0MapProvider;
    public final hl2<hr0> hrProvider;
    public final hl2<Set<af0<yq1>>> setYq1Provider;
    /**
     * Raw hl2 because the one-element set it wraps is built through the untyped el2 builder.
     */
    public final hl2 tr0SetProvider;
    public final hl2<bs0> bsProvider;
    public final hl2 ty0SetProvider;
    public final hl2<vy0> vyProvider;
    public final hl2<af0<yq1>> afYq1Provider;
    public final hl2<Set<af0<yq1>>> setYq1Provider2;
    public final hl2<iz0> izProvider;
    public final hl2<lz0> lzProvider;
    public final hl2<af0<yq1>> afYq1Provider2;
    public final hl2<Set<af0<yq1>>> setYq1Provider3;
    public final hl2 arProvider;
    public final hl2<xq1> xqProvider;
    public final hl2<Context> contextProvider2;
    public final hl2<ApplicationInfo> applicationInfoProvider;
    public final hl2<PackageInfo> packageInfoProvider;
    public final hl2<h22<String>> h22StringProvider;
    public final hl2<f.e.b.c.a.x.b.c1> c1Provider;
    public final hl2<do_> doProvider;
    public final hl2<t50> t50Provider;
    public final hl2<String> stringProvider;
    public final hl2<na1> naProvider;
    public final hl2<p91> p91Provider;
    public final hl2<h91> h91Provider;
    public final hl2<Set<String>> setStringProvider;
    public final hl2<vc1> vcProvider;
    public final hl2<x91> x91Provider;
    public final hl2<qb1> qbProvider;
    public final hl2 u91Provider;
    public final hl2<Bundle> bundleProvider;
    public final hl2<dd1> ddProvider;
    public final hl2<nb1> nbProvider;
    public final hl2<ad1> adProvider;
    public final hl2<ae1> aeProvider;
    public final hl2<ea1> eaProvider;
    public final hl2<qa1> qaProvider;
    public final hl2<h22<String>> h22StringProvider2;
    public final hl2<m91> m91Provider;
    public final hl2<wd1> wdProvider;
    public final hl2<te1> teProvider;
    public final hl2<gc1> gcProvider;
    public final hl2<sd1> sdProvider;
    public final hl2<ub1> ubProvider;
    public final hl2<kc1> kcProvider;
    public final hl2<ka1> kaProvider;
    public final hl2<w61> w61Provider;
    public final hl2<od1> odProvider;
    public final hl2<ee1> eeProvider;
    public final hl2<yi1> developerSettingsModuleProvider;
    public final hl2<ya1> yaProvider;
    public final hl2<String> stringProvider2;
    public final hl2<gd1> gdProvider;
    public final hl2<db1> dbProvider;
    public final hl2<cc1> ccProvider;
    /**
     * Set of the 29 signal sources wired in the constructor; c() builds an equal list by hand and
     * never reads this field.
     */
    public final hl2<Set<he1<? extends ge1<Bundle>>>> setHeProvider;
    public final hl2<le1<Bundle>> leProvider;
    public final hl2<j70> j70Provider;
    public final hl2<az0> azProvider;
    public final hl2<ez0> ezProvider;
    public final hl2<pz0> pzProvider;
    public final hl2<gz0> gzProvider;
    public final hl2<af0<h80>> afH80Provider5;
    public final hl2<Set<af0<h80>>> setAfH80Provider;
    public final hl2<g80> g80Provider;
    public final hl2<kz> kzProvider;
    public final hl2<k41> k41Provider;
    public final hl2<x01> x01Provider;
    public final hl2<j41> j41Provider;
    public final hl2<qm1> qmProvider;
    public final hl2<xr1> xrProvider;
    public final hl2<i10> i10Provider;
    public final hl2<h4> h4Provider;
    public final hl2<sa0> sa0Provider;
    public final hl2<hp0> hp0Provider;
    public final hl2<l11> l11Provider;
    /**
     * Renderer map with a single key, "FirstPartyRendererAppOpen", which c() reaches only through
     * i40Provider.
     */
    public final hl2<Map<String, r01<o10>>> mapProvider;
    public final hl2<i40<o10>> i40Provider;
    public final hl2<af0<bd0>> afBd0Provider;
    public final hl2<af0<bd0>> afBd0Provider2;
    public final hl2<Set<af0<bd0>>> setAfBd0Provider;
    public final hl2<zc0> zcProvider;
    public final hl2<ey0> eyProvider;
    public final hl2<nw0> nwProvider;
    public final hl2<hv0> hvProvider;
    public final hl2<gw0> gwProvider;
    public final hl2<af0<xa0>> afXa0Provider;
    public final hl2<u60> u60Provider;
    public final hl2<af0<xa0>> afXa0Provider2;
    public final hl2<af0<xa0>> afXa0Provider3;
    public final hl2 ywProvider;
    public final hl2<af0<xa0>> afXa0Provider4;
    public final hl2<Set<af0<x80>>> setAfX80Provider;
    public final hl2<Set<af0<x80>>> setAfX80Provider2;
    public final hl2<af0<e80>> afE80Provider;
    public final hl2<Set<af0<e80>>> setE80Provider;
    public final hl2<Set<af0<e80>>> setE80Provider2;
    public final hl2<af0<w43>> afW43Provider;
    public final hl2<af0<w43>> afW43Provider2;
    public final hl2<Set<af0<w43>>> setW43Provider;
    public final hl2<Set<af0<w43>>> setW43Provider2;
    public final hl2<af0<w80>> afW80Provider;
    public final hl2<af0<w80>> afW80Provider2;
    public final hl2<Set<af0<w80>>> setW80Provider;
    public final hl2<Set<af0<w80>>> setW80Provider2;
    public final hl2<Set<af0<oa0>>> setOa0Provider;
    public final hl2<Set<af0<if0>>> setIf0Provider;
    public final hl2<af0<r90>> afR90Provider;
    public final hl2<af0<r90>> afR90Provider2;
    public final hl2<af0<r90>> afR90Provider3;
    public final hl2<Set<af0<r90>>> setR90Provider;
    public final hl2<Set<af0<r90>>> setR90Provider2;
    public final hl2<Set<af0<r90>>> setR90Provider3;
    public final hl2<af0<r90>> afR90Provider4;
    public final hl2<Set<af0<da0>>> setDa0Provider;
    public final hl2<Set<af0<po2>>> setPo2Provider;
    public final hl2<Set<af0<po2>>> setPo2Provider2;
    public final hl2<Set<af0<po2>>> setPo2Provider3;
    public final hl2<rc0> rcProvider;
    public final hl2<Set<af0<f.e.b.c.a.x.a.s>>> setListenerProvider;
    public final hl2<Set<af0<f.e.b.c.a.q.a>>> setEventListenerProvider;
    public final hl2<Set<af0<s80>>> setS80Provider;
    public final hl2<Set<af0<lu1>>> setLu1Provider;
    public final hl2<Set<af0<lu1>>> setLu1Provider2;
    public final hl2<x90> x90Provider;
    public final hl2<Set<af0<zx2>>> setZxProvider;
    public final hl2<Set<af0<kc0>>> setKcProvider;

    /**
     * Fields are assigned in dependency order: each provider is built only after every field it
     * takes has been set, because Java rejects a read of a blank final field through this before
     * it is assigned. Moving a line above one of its inputs therefore fails to compile, so reorder
     * only along the graph.
     */
    public dx(ey dataModule, m50 mediationModule, un1 glideModule, w60 insecureSignalsModule, ls0 httpClientModule, id0 requestSigner, p70 contextModule, yn1 sharedGlideModule, pm1 versionModule, xj1 signalsModule, yi1 developerSettingsModule, sw korMediationModule) {
        this.dataModule = dataModule;
        this.contextModule = contextModule;
        this.versionModule = versionModule;
        this.signalsModule = signalsModule;
        this.developerSettingsModule = developerSettingsModule;
        this.requestSigner = requestSigner;
        // ey's static methods (U, F, V, W and so on) take dataModule and return providers that are
        // passed on like the hl2 fields.
        this.appContextProvider = new ao1(sharedGlideModule, ey.U(dataModule));
        this.moProvider = new bo1(sharedGlideModule, ey.F(dataModule));
        // wk2.b wraps some factories while others, such as afH80Provider on the next line, are
        // stored bare; keep that choice when moving a line, since which of the two forms a
        // provider takes is part of the wiring.
        this.wnProvider = wk2.b(new xn1(this.appContextProvider, this.moProvider));
        this.afH80Provider = new vn1(glideModule, this.wnProvider);
        this.appNameProvider = new vv0(this.appContextProvider);
        // nameProvider feeds a13, gr1, gd and j70, and c() also reads it directly for j70Value and
        // sources[20].
        this.nameProvider = wk2.b(yv0.b());
        this.a13Provider = wk2.b(new dq0(ey.U(dataModule), this.appNameProvider, ey.V(dataModule), k10.b(), this.nameProvider));
        // yk2.c lets the signalsModule instance be passed where an hl2<xj1> is expected;
        // aeProvider reads it, and c() uses signalsModule itself at sources[4].
        this.signalsModuleProvider = yk2.c(signalsModule);
        this.uqProvider = wk2.b(new vq0(this.a13Provider, this.signalsModuleProvider));
        this.afH80Provider2 = wk2.b(new fq0(this.uqProvider, (hl2) sp1.b()));
        this.urProvider = wk2.b(new vr0(ey.W(dataModule), this.moProvider));
        this.lrProvider = wk2.b(new mr0(this.urProvider, ey.W(dataModule)));
        this.gr1Provider = wk2.b(new zv0(this.nameProvider));
        this.oyProvider = wk2.b(new py0(this.gr1Provider, ey.X(dataModule), this.moProvider));
        this.afH80Provider3 = wk2.b(new or0(this.lrProvider, (hl2) sp1.b(), this.oyProvider));
        this.usProvider = wk2.b(new vs0(ey.Y(dataModule), ey.Z(dataModule)));
        this.setH80Provider = new ns0(httpClientModule, this.usProvider, (hl2) sp1.b());
        this.setH80Provider2 = new pd0(requestSigner);
        this.versionInfoProvider = new u70(contextModule);
        this.guProvider = wk2.b(new ju0(ey.G(dataModule), this.versionInfoProvider));
        this.afH80Provider4 = new iu0(this.guProvider, (hl2) sp1.b());
        this.gr0Provider = wk2.b(lq0.b());
        this.gr0Provider2 = wk2.b(nq0.b());
        // bl2.c(2) is given the entry count ahead of time, matching the two a() calls that follow.
        al2 gr0Map = bl2.c(2);
        gr0Map.a(qq1.SIGNALS, this.gr0Provider);
        gr0Map.a(qq1.RENDERER, this.gr0Provider2);
        this.gr0MapProvider = gr0Map.b();
        this.hrProvider = new ir0(this.a13Provider, this.gr0MapProvider);
        this.setYq1Provider = wk2.b(new pq0((hl2) sp1.b(), this.hrProvider));
        // In fl2.b(x, y), x equals the number of single providers added with a() and y the number
        // of whole sets added with b(); here that is one a() and no b(). Every builder in this
        // constructor keeps that match, so adding or removing an entry means updating both
        // numbers.
        el2 tr0Set = fl2.b(1, 0);
        tr0Set.a(tr0.b());
        this.tr0SetProvider = tr0Set.c();
        this.bsProvider = wk2.b(new cs0(this.urProvider, this.tr0SetProvider, ey.M(dataModule)));
        el2 ty0Set = fl2.b(1, 0);
        ty0Set.a(ty0.b());
        this.ty0SetProvider = ty0Set.c();
        this.vyProvider = wk2.b(new wy0(this.ty0SetProvider, this.gr1Provider));
        this.afYq1Provider = wk2.b(new rr0(this.bsProvider, (hl2) sp1.b(), this.vyProvider));
        this.setYq1Provider2 = new ts0(httpClientModule, this.usProvider, (hl2) sp1.b());
        this.izProvider = wk2.b(kz0.b());
        this.lzProvider = new mz0(this.izProvider);
        this.afYq1Provider2 = wk2.b(new zy0(this.lzProvider, (hl2) sp1.b()));
        // Worked count: two a() calls (afYq1Provider, afYq1Provider2) and two b() calls
        // (setYq1Provider, setYq1Provider2) give fl2.b(2, 2).
        el2 yq1Sets = fl2.b(2, 2);
        yq1Sets.b(this.setYq1Provider);
        yq1Sets.a(this.afYq1Provider);
        yq1Sets.b(this.setYq1Provider2);
        yq1Sets.a(this.afYq1Provider2);
        this.setYq1Provider3 = yq1Sets.c();
        // ar1 takes the merged set, and xqProvider on the next line is built over it, so
        // xqProvider reaches every yq1 listener gathered above.
        this.arProvider = new ar1(this.setYq1Provider3);
        this.xqProvider = wk2.b(new zq1(sp1.b(), ey.I(dataModule), this.arProvider));
        this.contextProvider2 = wk2.b(new q70(contextModule, this.appContextProvider));
        this.applicationInfoProvider = new pv0(this.contextProvider2);
        this.packageInfoProvider = wk2.b(new uv0(this.contextProvider2, this.applicationInfoProvider));
        this.h22StringProvider = wk2.b(new nv0(this.xqProvider, this.contextProvider2));
        this.c1Provider = new zn1(sharedGlideModule, ey.F(dataModule));
        this.doProvider = wk2.b(new s50(ey.M(dataModule), this.moProvider, this.versionInfoProvider));
        this.t50Provider = wk2.b(new u50(ey.M(dataModule), this.doProvider));
        // stringProvider comes from contextModule and t50Provider, and naProvider, xrProvider and
        // j70Provider all read it.
        this.stringProvider = new s70(contextModule, this.t50Provider);
        this.naProvider = new oa1(this.stringProvider, ey.K(dataModule), this.t50Provider, this.wnProvider, this.versionInfoProvider);
        this.p91Provider = new r91(ey.L(dataModule), this.versionInfoProvider, this.appContextProvider, ey.F(dataModule));
        this.h91Provider = new j91(ey.M(dataModule), this.versionInfoProvider);
        el2 stringSet = fl2.b(1, 0);
        stringSet.a(m10.b());
        this.setStringProvider = stringSet.c();
        // setStringProvider holds the single m10.b() element and is shared by vcProvider and
        // u91Provider.
        this.vcProvider = new xc1(ey.J(dataModule), this.appContextProvider, this.setStringProvider);
        this.x91Provider = new ca1(ey.J(dataModule), ey.N(dataModule), ey.O(dataModule), ey.P(dataModule));
        this.qbProvider = new sb1(this.contextProvider2, sp1.b());
        this.u91Provider = new u91(this.setStringProvider);
        this.bundleProvider = new r70(contextModule);
        this.ddProvider = new fd1(sp1.b(), this.bundleProvider);
        this.nbProvider = new ob1(this.appContextProvider, sp1.b());
        this.adProvider = new bd1(this.applicationInfoProvider, this.packageInfoProvider);
        this.aeProvider = new be1(this.signalsModuleProvider);
        this.eaProvider = new ha1(sp1.b(), this.versionInfoProvider, ey.V(dataModule), this.moProvider);
        this.qaProvider = new sa1(sp1.b(), this.appContextProvider);
        this.h22StringProvider2 = wk2.b(new mv0(ey.b0(dataModule), this.appContextProvider, sp1.b()));
        this.m91Provider = new n91(this.h22StringProvider2, (hl2) sp1.b());
        this.wdProvider = new yd1(sp1.b(), this.appContextProvider, ey.V(dataModule));
        this.teProvider = new ue1(sp1.b(), this.appContextProvider);
        this.gcProvider = new ic1(sp1.b());
        this.sdProvider = new ud1(ey.Q(dataModule), sp1.b(), this.appContextProvider);
        this.ubProvider = new wb1(sp1.b());
        this.kcProvider = new mc1(sp1.b(), ey.E(dataModule));
        this.kaProvider = new la1((hl2) sp1.b(), ey.F(dataModule));
        // w61Provider is wrapped with wk2.b and shared by odProvider here and by sources[17] in
        // c().
        this.w61Provider = wk2.b(new x61(ey.N(dataModule)));
        this.odProvider = new qd1(sp1.b(), ey.I(dataModule), m10.b(), ey.R(dataModule), this.contextProvider2, this.versionInfoProvider, this.w61Provider);
        this.eeProvider = new fe1(sp1.b(), this.appContextProvider);
        this.developerSettingsModuleProvider = yk2.c(developerSettingsModule);
        this.yaProvider = new za1(this.developerSettingsModuleProvider);
        this.stringProvider2 = wk2.b(tv0.b());
        this.gdProvider = new jd1(this.nameProvider, this.stringProvider2);
        this.dbProvider = new fb1(sp1.b(), ey.S(dataModule), this.versionInfoProvider, m10.b());
        this.ccProvider = new ec1(ey.J(dataModule), ey.G(dataModule));
        // Signal sources collected into the request bundle
        el2 signalSources = fl2.b(29, 0);
        // These 29 entries (the count passed to fl2.b) appear in the same order in c(): the first
        // six as named arguments to gz1.n and the other 23 as sources[0] to sources[22]. Adding or
        // moving a source here without doing the same in c() makes the two lists differ.
        signalSources.a(this.naProvider);
        signalSources.a(this.p91Provider);
        signalSources.a(this.h91Provider);
        signalSources.a(this.vcProvider);
        signalSources.a(this.x91Provider);
        signalSources.a(this.qbProvider);
        signalSources.a(this.u91Provider);
        signalSources.a(this.ddProvider);
        signalSources.a(this.nbProvider);
        signalSources.a(this.adProvider);
        signalSources.a(this.aeProvider);
        signalSources.a(this.eaProvider);
        signalSources.a(this.qaProvider);
        signalSources.a(this.m91Provider);
        signalSources.a(this.wdProvider);
        signalSources.a(ey.L(dataModule));
        signalSources.a(this.teProvider);
        signalSources.a(ey.T(dataModule));
        signalSources.a(this.gcProvider);
        signalSources.a(this.sdProvider);
        signalSources.a(this.ubProvider);
        signalSources.a(this.kcProvider);
        signalSources.a(this.kaProvider);
        signalSources.a(this.odProvider);
        signalSources.a(this.eeProvider);
        signalSources.a(this.yaProvider);
        signalSources.a(this.gdProvider);
        signalSources.a(this.dbProvider);
        signalSources.a(this.ccProvider);
        this.setHeProvider = signalSources.c();
        // me1 joins sp1.b() with the signal set; j70Provider takes the result as its last
        // argument.
        this.leProvider = new me1<>((hl2) sp1.b(), this.setHeProvider);
        // Provider form of the j70 that c() builds by hand as j70Value; the two differ in some
        // inputs, for example rv0.b() here against h3.c() there.
        this.j70Provider = new k70(this.xqProvider, ey.V(dataModule), this.applicationInfoProvider, this.appNameProvider, rv0.b(), this.packageInfoProvider, this.h22StringProvider, this.c1Provider, this.nameProvider, this.leProvider);
        this.azProvider = new bz0(this.appContextProvider);
        this.ezProvider = new fz0(this.azProvider, ey.c0(dataModule));
        // pzProvider uses j70Provider, so it sits after the signal set and j70 are wired.
        this.pzProvider = new qz0(this.appContextProvider, this.j70Provider, this.izProvider, this.ezProvider, this.c1Provider);
        this.gzProvider = wk2.b(new hz0(this.pzProvider, this.c1Provider));
        this.afH80Provider5 = wk2.b(new xy0(this.gzProvider, (hl2) sp1.b()));
        // Worked count: six a() calls (ey.d0, afH80Provider through afH80Provider5 minus the two
        // sets) and two b() calls (setH80Provider, setH80Provider2) give fl2.b(6, 2).
        el2 h80Sets = fl2.b(6, 2);
        h80Sets.a(ey.d0(dataModule));
        h80Sets.a(this.afH80Provider);
        h80Sets.a(this.afH80Provider2);
        h80Sets.a(this.afH80Provider3);
        h80Sets.b(this.setH80Provider);
        h80Sets.b(this.setH80Provider2);
        h80Sets.a(this.afH80Provider4);
        h80Sets.a(this.afH80Provider5);
        this.setAfH80Provider = h80Sets.c();
        // g80Provider joins requestSigner with every h80 listener merged above; a() and c() both
        // read it.
        this.g80Provider = wk2.b(new jd0(requestSigner, this.setAfH80Provider));
        this.kzProvider = wk2.b(new lz(this.c1Provider));
        this.k41Provider = new l41(ey.e0(dataModule), ey.f0(dataModule), ey.g0(dataModule), ey.X(dataModule));
        this.x01Provider = wk2.b(z01.b());
        // j41Provider needs k41Provider and x01Provider, which are both built first.
        this.j41Provider = wk2.b(new fe0(requestSigner, ey.M(dataModule), this.k41Provider, this.x01Provider));
        this.qmProvider = new t70(contextModule);
        this.xrProvider = wk2.b(new yr1(this.j41Provider, ey.V(dataModule), this.stringProvider, ey.K(dataModule), this.contextProvider2, this.qmProvider, ey.M(dataModule), ey.b0(dataModule)));
        // The component passes itself to yk2.b while its constructor is still running, so fields
        // below this line are still null at this point; l11Provider only keeps the reference here
        // and must not be used before construction ends.
        this.i10Provider = yk2.b(this);
        this.h4Provider = wk2.b(new i4(this.appContextProvider, ey.I(dataModule), ey.h0(dataModule)));
        this.sa0Provider = new f70(ey.u0(dataModule));
        vy vyFactory = uy.a();
        // vyFactory and the h4Provider built just above feed hp0Provider, which l11Provider then
        // needs.
        this.hp0Provider = wk2.b(new jp0(vyFactory, this.contextProvider2, ey.b0(dataModule), this.h4Provider, ey.V(dataModule), ey.i0(dataModule), this.a13Provider, this.sa0Provider));
        this.l11Provider = new m11(this.i10Provider, this.contextProvider2, ey.j0(dataModule), this.hp0Provider);
        al2 rendererMap = bl2.c(1);
        // Only one renderer name is registered, and the map is sized for that one entry by
        // bl2.c(1).
        rendererMap.a("FirstPartyRendererAppOpen", this.l11Provider);
        this.mapProvider = rendererMap.b();
        this.i40Provider = wk2.b(new k40<>(this.mapProvider));
        this.afBd0Provider = new r50(mediationModule, this.t50Provider);
        this.afBd0Provider2 = wk2.b(new hq0(this.uqProvider, (hl2) sp1.b()));
        // Two single providers and no sets, hence fl2.b(2, 0); zcProvider wraps the result.
        el2 bd0Set = fl2.b(2, 0);
        bd0Set.a(this.afBd0Provider);
        bd0Set.a(this.afBd0Provider2);
        this.setAfBd0Provider = bd0Set.c();
        this.zcProvider = wk2.b(new ad0(this.setAfBd0Provider));
        // These locals only gather the seven constructor arguments for fy0; nothing else in the
        // constructor uses them.
        hl2 appContextSource = ey.U(dataModule);
        hl2 rendererSource = ey.j0(dataModule);
        qw qwValue = pw.a();
        hl2 l0Source = ey.l0(dataModule);
        hl2 m0Source = ey.m0(dataModule);
        hl2 n0Source = ey.n0(dataModule);
        mw mwValue = lw.a();
        this.eyProvider = new fy0(appContextSource, rendererSource, qwValue, l0Source, m0Source, n0Source, mwValue);
        this.nwProvider = new wv0(this.contextProvider2);
        // hvProvider needs nwProvider and eyProvider, and gwProvider on the next line needs
        // hvProvider, fixing the order of these three lines.
        this.hvProvider = new iv0(wp1.b(), sp1.b(), this.nwProvider, this.eyProvider);
        this.gwProvider = new hw0(this.versionInfoProvider, this.hvProvider, sp1.b(), ey.I(dataModule), this.izProvider);
        this.afXa0Provider = wk2.b(new jq0(this.uqProvider, (hl2) sp1.b()));
        this.u60Provider = wk2.b(new v60(this.appContextProvider, this.versionInfoProvider, ey.V(dataModule), this.c1Provider, ey.O(dataModule)));
        // insecureSignalsModule is used only here, through y60 over u60Provider.
        this.afXa0Provider2 = wk2.b(new y60(insecureSignalsModule, this.u60Provider));
        this.afXa0Provider3 = wk2.b(new nr0(this.lrProvider, (hl2) sp1.b(), this.oyProvider));
        this.ywProvider = new yw0(this.appContextProvider, ey.Q(dataModule));
        this.afXa0Provider4 = wk2.b(new ov0(this.ywProvider, (hl2) sp1.b()));
        // From here on, each listener family (x80, e80, w43, w80, r90, po2 and others) gets
        // providers from mediationModule, uqProvider, httpClientModule and requestSigner; most are
        // exposed only through the static accessors at the end of the class.
        this.setAfX80Provider = new os0(httpClientModule, this.usProvider, (hl2) sp1.b());
        this.setAfX80Provider2 = new kd0(requestSigner);
        this.afE80Provider = new o50(mediationModule, this.t50Provider);
        this.setE80Provider = new ms0(httpClientModule, this.usProvider, (hl2) sp1.b());
        this.setE80Provider2 = new sd0(requestSigner);
        this.afW43Provider = new n50(mediationModule, this.t50Provider);
        this.afW43Provider2 = wk2.b(new eq0(this.uqProvider, (hl2) sp1.b()));
        this.setW43Provider = new rs0(httpClientModule, this.usProvider, (hl2) sp1.b());
        this.setW43Provider2 = new od0(requestSigner);
        this.afW80Provider = new p50(mediationModule, this.t50Provider);
        this.afW80Provider2 = wk2.b(new gq0(this.uqProvider, (hl2) sp1.b()));
        this.setW80Provider = new ss0(httpClientModule, this.usProvider, (hl2) sp1.b());
        this.setW80Provider2 = new rd0(requestSigner);
        this.setOa0Provider = new xd0(requestSigner);
        this.setIf0Provider = new be0(requestSigner);
        this.afR90Provider = wk2.b(new q50(mediationModule, this.t50Provider));
        this.afR90Provider2 = wk2.b(new iq0(this.uqProvider, (hl2) sp1.b()));
        this.afR90Provider3 = wk2.b(new qr0(this.lrProvider, (hl2) sp1.b(), this.oyProvider));
        this.setR90Provider = new ps0(httpClientModule, this.usProvider, (hl2) sp1.b());
        this.setR90Provider2 = new td0(requestSigner);
        this.setR90Provider3 = new ld0(requestSigner);
        // Like afH80Provider5, this r90 listener is built over gzProvider.
        this.afR90Provider4 = wk2.b(new yy0(this.gzProvider, (hl2) sp1.b()));
        this.setDa0Provider = new wd0(requestSigner);
        this.setPo2Provider = new qs0(httpClientModule, this.usProvider, (hl2) sp1.b());
        this.setPo2Provider2 = new yd0(requestSigner);
        // Only whole sets are merged here, hence fl2.b(0, 2).
        el2 po2Sets = fl2.b(0, 2);
        po2Sets.b(this.setPo2Provider);
        po2Sets.b(this.setPo2Provider2);
        this.setPo2Provider3 = po2Sets.c();
        this.rcProvider = wk2.b(new sc0(this.setPo2Provider3));
        this.setListenerProvider = new md0(requestSigner);
        this.setEventListenerProvider = new ge0(requestSigner);
        this.setS80Provider = new qd0(requestSigner);
        this.setLu1Provider = new vd0(requestSigner);
        // A single set added with b() gives fl2.b(0, 1); x90Provider wraps the result.
        el2 lu1Sets = fl2.b(0, 1);
        lu1Sets.b(this.setLu1Provider);
        this.setLu1Provider2 = lu1Sets.c();
        this.x90Provider = wk2.b(new y90(this.setLu1Provider2));
        this.setZxProvider = new ae0(requestSigner);
        this.setKcProvider = new nd0(requestSigner);
    }

    /**
     * Pairs the gu0 resolved from guProvider with the shared executor kp.a; c() builds the same
     * pairing inline for its xa0 listener list.
     */
    public static af0 newGuListener(dx component) {
        gu0 gu = component.guProvider.a();
        i22 executor = kp.a;
        // cl2.b is applied to kp.a before use here, as it is before nearly every use of the
        // executor in c().
        cl2.b(executor);
        return new af0<>(gu, executor);
    }

    @Override
    public final g80 a() {
        // Resolves g80Provider on each call; c() resolves it again for the renderer loader.
        return this.g80Provider.a();
    }

    @Override
    public final b10 b(w40 w, c10 c) {
        // Each call makes a new cx bound to this component and the two arguments; the fourth
        // argument is always null here.
        return new cx(this, w, c, null);
    }

    /**
     * Builds the app-open loader in steps: a base loader (lw0), the settings map, the renderer
     * loader (o41), the signal request (j70 over le1), and the listener wrapper (wa0 inside bx0),
     * all run on the shared executor kp.a. Pieces are created with new on every call rather than
     * taken from the constructor's provider graph.
     */
    @Override
    public final k50<o10> c() {
        Context context = getContext();
        ep clientInfo = ey.C(this.dataModule).c();
        cl2.b(clientInfo);
        vm1 versionInfo = u70.c(this.contextModule);
        i22 executor = kp.a;
        cl2.b(executor);
        lw0 lw = new lw0(context, clientInfo, versionInfo, executor);
        vm1 loaderVersionInfo = u70.c(this.contextModule);
        xq1 xq = this.xqProvider.a();
        // The NPA setting stays outside the builder, and hz.b joins it to the seven builder
        // entries, giving eight named settings.
        ez1 npaSetting = ez1.a("setAppMeasurementNPA", tz.b(ey.D(this.dataModule)));
        // The size of seven matches the a() calls below: setCookie, setRenderInBrowser,
        // contentUrlOptedOutSetting, contentVerticalOptedOutSetting,
        // setAppMeasurementConsentConfig, setInspectorGesture, and setTestMode.
        dz1 settingsBuilder = ez1.b(7);
        Context cookieContext = this.contextProvider2.a();
        settingsBuilder.a("setCookie", new uz(cookieContext));
        bm1 browserSetting = (bm1) ey.E(this.dataModule).a();
        settingsBuilder.a("setRenderInBrowser", new qz(browserSetting));
        settingsBuilder.a("contentUrlOptedOutSetting", (iz) this.kzProvider.a());
        f.e.b.c.a.x.b.c1 adUnitKey = getAdUnitKey();
        settingsBuilder.a("contentVerticalOptedOutSetting", new mz(adUnitKey));
        Context consentContext = getContext();
        settingsBuilder.a("setAppMeasurementConsentConfig", new pz(consentContext));
        // This line and the next both read ey.G(dataModule) and cast the value to qu0, feeding it
        // to two different settings factories.
        settingsBuilder.a("setInspectorGesture", oz.b((qu0) ey.G(this.dataModule).a()));
        settingsBuilder.a("setTestMode", wz.b((qu0) ey.G(this.dataModule).a()));
        gz settings = hz.b(npaSetting, settingsBuilder.b());
        xq1 rendererXq = this.xqProvider.a();
        j41 j41Value = this.j41Provider.a();
        g80 signals = this.g80Provider.a();
        xr1 xrValue = this.xrProvider.a();
        as1 adSession = (as1) ey.H(this.dataModule).a();
        j40 renderers = this.i40Provider.a();
        cl2.b(executor);
        ScheduledExecutorService scheduler = (ScheduledExecutorService) ey.I(this.dataModule).a();
        x01 x01Value = this.x01Provider.a();
        // o41 takes renderers from i40Provider, so the renderer map's single
        // "FirstPartyRendererAppOpen" entry is what it sees here.
        o41 rendererLoader = new o41<>(rendererXq, j41Value, signals, xrValue, adSession, renderers, executor, scheduler, x01Value);
        zc0 zc = this.zcProvider.a();
        pm1 version = this.versionModule;
        cl2.b(executor);
        Context appContext = ey.C(this.dataModule).a();
        cl2.b(appContext);
        ww0 ww = new ww0(appContext);
        // eyProvider is not resolved here; nx0 receives the rk2 from wk2.c instead of an fy0
        // result.
        rk2 lazyEy = wk2.c(this.eyProvider);
        nx0 nx = new nx0(executor, ww, lazyEy);
        xq1 requestXq = this.xqProvider.a();
        ep requestClientInfo = ey.C(this.dataModule).c();
        cl2.b(requestClientInfo);
        ApplicationInfo applicationInfo = getApplicationInfo();
        String packageName = getContext().getPackageName();
        cl2.b(packageName);
        // The list passed to j70 comes from h3.c(), while j70Provider in the constructor receives
        // rv0.b() in this position.
        List<String> list = h3.c();
        PackageInfo packageInfo = this.packageInfoProvider.a();
        rk2 lazyH22String = wk2.c(this.h22StringProvider);
        f.e.b.c.a.x.b.c1 requestAdUnitKey = getAdUnitKey();
        String name = this.nameProvider.a();
        cl2.b(executor);
        // t50Value comes from u() on the t50 value and is checked with cl2.b before na1 takes it
        // as its first argument.
        String t50Value = this.t50Provider.a().u();
        cl2.b(t50Value);
        String kValue = (String) ey.K(this.dataModule).a();
        t50 t50Instance = this.t50Provider.a();
        wn1 wn = this.wnProvider.a();
        vm1 naVersionInfo = u70.c(this.contextModule);
        // Built by hand from the same kinds of inputs oa1 gets in the constructor: the t50 string,
        // ey.K, t50, wnProvider's value and version info.
        na1 na = new na1(t50Value, kValue, t50Instance, wn, naVersionInfo);
        bb1 bb = (bb1) ey.L(this.dataModule).a();
        vm1 p91VersionInfo = u70.c(this.contextModule);
        Context p91Context = getContext();
        io ioSettings = (io) ey.F(this.dataModule).a();
        p91 p91Value = new p91(bb, p91VersionInfo, p91Context, ioSettings);
        h91 h91Value = j91.b((f.e.b.c.b.n.d_2) ey.M(this.dataModule).a(), u70.c(this.contextModule));
        i22 vcExecutor = (i22) ey.J(this.dataModule).a();
        Context vcContext = getContext();
        // "app_open_ad" is also given to u91, od1 and db1 below, so all of the format-aware
        // sources here name the same format.
        gz1 adFormats = gz1.m("app_open_ad");
        vc1 vc = new vc1(vcExecutor, vcContext, adFormats);
        i22 x91Executor = (i22) ey.J(this.dataModule).a();
        up0 up = (up0) ey.N(this.dataModule).a();
        au0 au = (au0) ey.O(this.dataModule).a();
        z91 z91Value = (z91) ey.P(this.dataModule).a();
        x91 x91Value = new x91(x91Executor, up, au, z91Value);
        Context qbContext = this.contextProvider2.a();
        cl2.b(executor);
        qb1 qb = new qb1(qbContext, executor);
        // Further signal sources for the request bundle
        he1[] sources = new he1[23];
        // Each index matches the position of the same source after the first six entries of
        // setHeProvider: u91, dd, nb, ad, ae, ea, qa, m91, wd, L, te, T, gc, sd, ub, kc, ka, od,
        // ee, ya, gd, db, cc.
        sources[0] = u91.b(gz1.m("app_open_ad"));
        cl2.b(executor);
        Bundle bundle = r70.c(this.contextModule);
        sources[1] = new dd1(executor, bundle);
        Context obContext = getContext();
        cl2.b(executor);
        sources[2] = ob1.b(obContext, executor);
        // Uses getApplicationInfo(), which reads from contextProvider2, where the constructor's
        // adProvider reads from applicationInfoProvider instead.
        sources[3] = bd1.b(getApplicationInfo(), this.packageInfoProvider.a());
        sources[4] = be1.b(this.signalsModule);
        cl2.b(executor);
        vm1 eaVersionInfo = u70.c(this.contextModule);
        ep eaClientInfo = ey.C(this.dataModule).c();
        cl2.b(eaClientInfo);
        // mo is taken from the io value through o(), where the constructor's eaProvider receives
        // moProvider.
        mo moValue = ((io) ey.F(this.dataModule).a()).o();
        sources[5] = new ea1(executor, eaVersionInfo, eaClientInfo, moValue);
        cl2.b(executor);
        Context qaContext = getContext();
        sources[6] = new qa1(executor, qaContext);
        h22<String> h22String = this.h22StringProvider2.a();
        cl2.b(executor);
        sources[7] = new m91(h22String, executor);
        cl2.b(executor);
        Context wdContext = getContext();
        ep wdClientInfo = ey.C(this.dataModule).c();
        cl2.b(wdClientInfo);
        sources[8] = new wd1(executor, wdContext, wdClientInfo);
        sources[9] = (he1) ey.L(this.dataModule).a();
        cl2.b(executor);
        Context teContext = getContext();
        sources[10] = new te1(executor, teContext);
        sources[11] = (he1) ey.T(this.dataModule).a();
        cl2.b(executor);
        sources[12] = new gc1(executor);
        en enValue = (en) ey.Q(this.dataModule).a();
        cl2.b(executor);
        Context sdContext = getContext();
        sources[13] = new sd1(enValue, executor, sdContext);
        cl2.b(executor);
        sources[14] = new ub1(executor);
        cl2.b(executor);
        bm1 kcBrowserSetting = (bm1) ey.E(this.dataModule).a();
        sources[15] = new kc1(executor, kcBrowserSetting);
        cl2.b(executor);
        sources[16] = la1.b(executor, (io) ey.F(this.dataModule).a());
        cl2.b(executor);
        ScheduledExecutorService odScheduler = (ScheduledExecutorService) ey.I(this.dataModule).a();
        b71 b71Value = (b71) ey.R(this.dataModule).a();
        Context odContext = this.contextProvider2.a();
        vm1 odVersionInfo = u70.c(this.contextModule);
        w61 w61Value = this.w61Provider.a();
        // od1 also gets the scheduler from ey.I and the w61 value, the only inputs on this list
        // besides the executor that come from a scheduled service or a wrapped provider.
        sources[17] = new od1(executor, odScheduler, "app_open_ad", b71Value, odContext, odVersionInfo, w61Value);
        cl2.b(executor);
        sources[18] = fe1.b(executor, getContext());
        sources[19] = za1.b(this.developerSettingsModule);
        sources[20] = jd1.b(this.nameProvider.a(), this.stringProvider2.a());
        cl2.b(executor);
        zp0 zp = (zp0) ey.S(this.dataModule).a();
        vm1 dbVersionInfo = u70.c(this.contextModule);
        sources[21] = new db1(executor, zp, dbVersionInfo, "app_open_ad");
        sources[22] = ec1.b((i22) ey.J(this.dataModule).a(), (qu0) ey.G(this.dataModule).a());
        // Six named sources followed by the 23-entry array give 29 signal sources, the same count
        // as the constructor's fl2.b(29, 0).
        gz1 allSources = gz1.n(na, p91Value, h91Value, vc, x91Value, qb, sources);
        le1 le = new le1<>(executor, allSources);
        // Parallel to j70Provider but built per call, with packageName from getContext() and the
        // h22 provider passed unresolved through wk2.c.
        j70 j70Value = new j70(requestXq, requestClientInfo, applicationInfo, packageName, list, packageInfo, lazyH22String, requestAdUnitKey, name, le);
        cl2.b(executor);
        // The "Network" entry holds gwProvider itself, not a resolved value; bx0 takes it together
        // with the executor and the wa0 listeners.
        ez1 networkSetting = ez1.a("Network", this.gwProvider);
        cl2.b(executor);
        // The 8 counts the add calls, not the listeners: six f() calls add one listener each and
        // two g() calls add whole sets (from ls0.e and requestSigner.k()), so the final list can
        // hold more than eight.
        fz1 xa0Listeners = gz1.r(8);
        xa0Listeners.f(m50.a(this.t50Provider.a()));
        xa0Listeners.f((af0<xa0>) this.afXa0Provider.a());
        xa0Listeners.f((af0<xa0>) this.afXa0Provider2.a());
        xa0Listeners.f((af0<xa0>) this.afXa0Provider3.a());
        us0 us = this.usProvider.a();
        cl2.b(executor);
        Set<af0<xa0>> set = ls0.e(us, executor);
        cl2.b(set);
        xa0Listeners.g(set);
        xa0Listeners.g(this.requestSigner.k());
        gu0 gu = this.guProvider.a();
        cl2.b(executor);
        // Same gu0 and executor pairing that newGuListener returns.
        xa0Listeners.f(new af0<>(gu, executor));
        xa0Listeners.f((af0<xa0>) this.afXa0Provider4.a());
        gz1 listeners = xa0Listeners.h();
        wa0 wa = new wa0(listeners);
        return l50.b(lw, loaderVersionInfo, xq, settings, rendererLoader, zc, version, nx, j70Value, executor, new bx0(networkSetting, executor, wa), this.x01Provider.a());
    }

    @Override
    public final oj1 h() {
        // Delegates to requestSigner.n() without going through any provider.
        return this.requestSigner.n();
    }

    /**
     * Reads the Context again from dataModule on every call and applies cl2.b before returning it;
     * c() calls this helper several times, once per source that needs a Context.
     */
    public final Context getContext() {
        Context context = ey.C(this.dataModule).a();
        cl2.b(context);
        return context;
    }

    /**
     * The ad-unit value is l() on the io object from ey.F; c() calls this twice, for the settings
     * map and for j70Value.
     */
    public final f.e.b.c.a.x.b.c1 getAdUnitKey() {
        return ((io) ey.F(this.dataModule).a()).l();
    }

    public final ApplicationInfo getApplicationInfo() {
        // Takes ApplicationInfo from contextProvider2's Context, not from applicationInfoProvider.
        ApplicationInfo applicationInfo = this.contextProvider2.a().getApplicationInfo();
        cl2.b(applicationInfo);
        return applicationInfo;
    }

    @Override
    public final vm1 zza() {
        // Reads version info from contextModule through the static u70.c, the same call c() makes
        // each time it needs a vm1.
        return u70.c(this.contextModule);
    }

    /**
     * The static accessors from here down each return one field as stored, so callers get the
     * provider or module itself and resolve it when they need the value.
     */
    public static id0 getRequestSigner(dx component) {
        return component.requestSigner;
    }

    /**
     * contextProvider2 is the wrapped q70 context, distinct from the raw appContextProvider
     * returned by the next accessor.
     */
    public static hl2 getContextProvider2(dx component) {
        return component.contextProvider2;
    }

    public static hl2 getAppContextProvider(dx component) {
        return component.appContextProvider;
    }

    /**
     * Listener set from requestSigner; the next accessor returns the matching set from
     * httpClientModule.
     */
    public static hl2 getSetAfX80Provider2(dx component) {
        return component.setAfX80Provider2;
    }

    public static hl2 getSetAfX80Provider(dx component) {
        return component.setAfX80Provider;
    }

    public static hl2 getXrProvider(dx component) {
        return component.xrProvider;
    }

    public static hl2 getH4Provider(dx component) {
        return component.h4Provider;
    }

    public static hl2 getSetE80Provider2(dx component) {
        return component.setE80Provider2;
    }

    public static hl2 getSetE80Provider(dx component) {
        return component.setE80Provider;
    }

    public static hl2 getAfE80Provider(dx component) {
        return component.afE80Provider;
    }

    /**
     * Exposes the same name provider that j70Provider, gdProvider and c() read.
     */
    public static hl2 getNameProvider(dx component) {
        return component.nameProvider;
    }

    public static hl2 getSetW43Provider2(dx component) {
        return component.setW43Provider2;
    }

    public static hl2 getSetW43Provider(dx component) {
        return component.setW43Provider;
    }

    public static hl2 getAfW43Provider2(dx component) {
        return component.afW43Provider2;
    }

    public static hl2 getAfW43Provider(dx component) {
        return component.afW43Provider;
    }

    public static hl2 getSetOa0Provider(dx component) {
        return component.setOa0Provider;
    }

    public static hl2 getSetW80Provider2(dx component) {
        return component.setW80Provider2;
    }

    public static hl2 getSetW80Provider(dx component) {
        return component.setW80Provider;
    }

    public static hl2 getAfW80Provider2(dx component) {
        return component.afW80Provider2;
    }

    public static hl2 getAfW80Provider(dx component) {
        return component.afW80Provider;
    }

    public static hl2 getSetIf0Provider(dx component) {
        return component.setIf0Provider;
    }

    public static hl2 getSetDa0Provider(dx component) {
        return component.setDa0Provider;
    }

    /**
     * afR90Provider4 is built over gzProvider, unlike the other r90 providers returned below.
     */
    public static hl2 getAfR90Provider4(dx component) {
        return component.afR90Provider4;
    }

    public static hl2 getSetR90Provider3(dx component) {
        return component.setR90Provider3;
    }

    public static hl2 getSetR90Provider2(dx component) {
        return component.setR90Provider2;
    }

    public static hl2 getSetR90Provider(dx component) {
        return component.setR90Provider;
    }

    public static hl2 getAfR90Provider3(dx component) {
        return component.afR90Provider3;
    }

    public static hl2 getAfR90Provider2(dx component) {
        return component.afR90Provider2;
    }

    public static hl2 getAfR90Provider(dx component) {
        return component.afR90Provider;
    }

    public static hl2 getSetListenerProvider(dx component) {
        return component.setListenerProvider;
    }

    public static hl2 getSetEventListenerProvider(dx component) {
        return component.setEventListenerProvider;
    }

    public static hl2 getSetS80Provider(dx component) {
        return component.setS80Provider;
    }

    public static hl2 getSetZxProvider(dx component) {
        return component.setZxProvider;
    }

    public static hl2 getSetKcProvider(dx component) {
        return component.setKcProvider;
    }

    /**
     * Returns the x90 provider built over the one-set merge of setLu1Provider.
     */
    public static hl2 getX90Provider(dx component) {
        return component.x90Provider;
    }

    /**
     * Returns the provider over the two merged po2 sets.
     */
    public static hl2 getRcProvider(dx component) {
        return component.rcProvider;
    }

    /**
     * Returns the x01 provider that j41Provider, o41 and l50.b in c() also draw from.
     */
    public static hl2 getX01Provider(dx component) {
        return component.x01Provider;
    }
}
