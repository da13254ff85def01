/*
 * Assembles a graph of hl2 providers, each built from component lookups, modules or providers made
 * earlier, and ends in A0, the provider that a() returns. Data flows in stages: the app context
 * feeds collectors and ping sets that end in the dispatcher z; the reporter and config providers
 * feed C and D; the package and network providers feed a 29-entry set x0 of Bundle sources, which
 * y0 and z0 combine. z, D and z0 are finally joined into A0. Because each provider is handed to
 * later ones at construction, the order of assignments in the constructor is the order of
 * dependencies.
 */
package f.e.b.c.e.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

/**
 * Wires the providers that build the ad request future.
 */
public final class dy extends f.e.b.c.a.b0.a.f_2 {

    /**
     * The component passed in; later steps read more providers from it through ey's static
     * accessors, using either this field or the parameter, which hold the same object.
     */
    public final ey B0;
    public final hl2<Context> a;
    public final hl2<String> b;
    public final hl2<i13> c;
    public final hl2<String> d;
    public final hl2<a13> e;
    public final hl2<gr0> f_4;
    public final hl2<gr0> g;
    public final hl2<Map<qq1, gr0>> h;
    public final hl2<hr0> i;
    public final hl2<Set<af0<yq1>>> j;
    public final hl2<mo> k;
    public final hl2<ur0> l;
    public final hl2 m;
    public final hl2<bs0> n;
    public final hl2 o;
    public final hl2<gr1> p;
    public final hl2<vy0> q;
    public final hl2<af0<yq1>> r;
    public final hl2<us0> s;
    public final hl2<Set<af0<yq1>>> t;
    public final hl2<iz0> u;
    public final hl2<lz0> v;
    public final hl2<af0<yq1>> w;
    public final hl2<Set<af0<yq1>>> x;
    public final hl2 y;
    public final hl2<xq1> z;
    public final hl2<rw0> A;
    public final hl2<ey0> B;
    public final hl2<bw0> C;
    public final hl2<f.e.b.c.a.b0.a.d0> D;
    public final hl2<Context> E;
    public final hl2<ApplicationInfo> F;
    public final hl2<PackageInfo> G;
    public final hl2<h22<String>> H;
    public final hl2<f.e.b.c.a.x.b.c1> I;
    public final hl2<vm1> J;
    public final hl2<do_> K;
    public final hl2<t50> L;
    public final hl2<String> M;
    public final hl2<wn1> N;
    public final hl2<na1> O;
    public final hl2<p91> P;
    public final hl2<h91> Q;
    public final hl2<Set<String>> R;
    public final hl2<vc1> S;
    public final hl2<x91> T;
    public final hl2<qb1> U;
    public final hl2 V;
    public final hl2<Bundle> W;
    public final hl2<dd1> X;
    public final hl2<nb1> Y;
    public final hl2<ad1> Z;
    public final hl2<xj1> a0;
    public final hl2<ae1> b0;
    public final hl2<ea1> c0;
    public final hl2<qa1> d0;
    public final hl2<h22<String>> e0;
    public final hl2<m91> f0;
    public final hl2<wd1> g0;
    public final hl2<te1> h0;
    public final hl2<gc1> i0;
    public final hl2<sd1> j0;
    public final hl2<ub1> k0;
    public final hl2<kc1> l0;
    public final hl2<ka1> m0;
    public final hl2<String> n0;
    public final hl2<w61> o0;
    public final hl2<od1> p0;
    public final hl2<ee1> q0;
    public final hl2<yi1> r0;
    public final hl2<ya1> s0;
    public final hl2<String> t0;
    public final hl2<gd1> u0;
    public final hl2<db1> v0;
    public final hl2<cc1> w0;
    public final hl2<Set<he1<? extends ge1<Bundle>>>> x0;
    public final hl2<le1<Bundle>> y0;
    public final hl2<j70> z0;
    /**
     * Provider of the future that a() returns; built last, from z, D and z0.
     */
    public final hl2<h22<f.e.b.c.a.b0.a.d_2>> A0;

    /**
     * The modules are only read during construction; no module is stored except through the
     * providers that wrap it, for example pathModule and settings through yk2.c.
     */
    public dy(
            ey component
            , f.e.b.c.a.b0.a.x clientModule
            , m50 networkModule
            , ls0 loaderModule
            , p70 providerModule
            , yn1 appModule
            , xj1 pathModule
            , yi1 settings
            , sw scopeModule
    ) {
        this.B0 = component;

        // a is the base provider that most later steps share: b, N, S, Y, d0, e0, g0, h0, j0 and
        // q0 all take it.
        hl2 appContext = ey.U(component);
        this.a = new ao1(appModule, appContext);
        this.b = new vv0(this.a);
        this.c = wk2.b(new f.e.b.c.a.b0.a.y(clientModule));
        this.d = wk2.b(yv0.b());

        hl2 collectorContext = ey.U(component);
        hl2 collectorLogger = ey.V(component);
        // e needs b, c and d, so those three must be assigned first; d is also shared with p, u0
        // and z0.
        this.e = wk2.b(new dq0(collectorContext, this.b, collectorLogger, this.c, this.d));
        this.f_4 = wk2.b(lq0.b());
        this.g = wk2.b(nq0.b());

        // The map builder is sized for the two entries put on the next two lines; i then reads e
        // together with this map.
        al2 mapBuilder = bl2.c(2);
        mapBuilder.a(qq1.SIGNALS, this.f_4);
        mapBuilder.a(qq1.RENDERER, this.g);
        this.h = mapBuilder.b();
        this.i = new ir0(this.e, this.h);

        sp1 listenersDelegate = sp1.b();
        this.j = wk2.b(new pq0((hl2) listenersDelegate, this.i));

        hl2 connectionContext = ey.F(component);
        this.k = new bo1(appModule, connectionContext);

        hl2 loaderContext = ey.W(component);
        this.l = wk2.b(new vr0(loaderContext, this.k));

        el2 filterBuilder = fl2.b(1, 0);
        filterBuilder.a(tr0.b());
        this.m = filterBuilder.c();

        hl2 cacheContext = ey.M(component);
        this.n = wk2.b(new cs0(this.l, this.m, cacheContext));

        el2 filterBuilder2 = fl2.b(1, 0);
        filterBuilder2.a(ty0.b());
        this.o = filterBuilder2.c();

        this.p = wk2.b(new zv0(this.d));
        this.q = wk2.b(new wy0(this.o, this.p));

        sp1 eventDelegate = sp1.b();
        this.r = wk2.b(new rr0(this.n, (hl2) eventDelegate, this.q));

        hl2 storeContext = ey.Y(component);
        hl2 storeHook = ey.Z(component);
        this.s = wk2.b(new vs0(storeContext, storeHook));

        sp1 extraDelegate = sp1.b();
        this.t = new ts0(loaderModule, this.s, (hl2) extraDelegate);

        this.u = wk2.b(kz0.b());
        this.v = new mz0(this.u);

        sp1 pingDelegate = sp1.b();
        this.w = wk2.b(new zy0(this.v, (hl2) pingDelegate));

        // b() adds j and t, whose providers yield whole sets, while a() adds r and w, whose
        // providers yield single af0 entries; the resulting set x therefore merges two sets with
        // two single items.
        el2 pingSetBuilder = fl2.b(2, 2);
        pingSetBuilder.b(this.j);
        pingSetBuilder.a(this.r);
        pingSetBuilder.b(this.t);
        pingSetBuilder.a(this.w);
        this.x = pingSetBuilder.c();

        // y wraps the merged set x and is the only input from it that reaches z.
        this.y = new ar1(this.x);

        sp1 dispatcherDelegate = sp1.b();
        hl2 dispatcherSettings = ey.I(component);
        // z is reused three times: by H, by z0 and by A0, so all three see the same dispatcher
        // provider.
        this.z = wk2.b(new zq1(dispatcherDelegate, dispatcherSettings, this.y));

        hl2 reporterContext = ey.U(component);
        this.A = new tw0(reporterContext);

        hl2 configContext = ey.U(component);
        hl2 configSettings = ey.j0(component);
        qw configMapper = pw.a();
        hl2 configLogger = ey.l0(component);
        hl2 configHook = ey.m0(component);
        hl2 configRegistry = ey.n0(component);
        mw configDefaults = lw.a();
        this.B = new fy0(configContext, configSettings, configMapper, configLogger, configHook, configRegistry, configDefaults);

        hl2 loggerContext = ey.I(component);
        sp1 loggerDelegate = sp1.b();
        // C combines the reporter A and the config provider B; D then wraps C and is used only by
        // A0.
        this.C = new cw0(loggerContext, loggerDelegate, this.A, this.B);

        sp1 executorDelegate = sp1.b();
        this.D = new f.e.b.c.a.b0.a.c((hl2) executorDelegate, this.C);

        // E is built from a and is the source for F, G, H, U and p0; F must exist before G,
        // because G takes both E and F.
        this.E = wk2.b(new q70(providerModule, this.a));
        this.F = new pv0(this.E);
        this.G = wk2.b(new uv0(this.E, this.F));
        this.H = wk2.b(new nv0(this.z, this.E));

        hl2 clientContext = ey.F(component);
        this.I = new zn1(appModule, clientContext);
        this.J = new u70(providerModule);

        hl2 networkContext = ey.M(component);
        // K needs k and J; L needs K; M needs L, so these three lines keep that order.
        this.K = wk2.b(new s50(networkContext, this.k, this.J));

        hl2 responseContext = ey.M(component);
        this.L = wk2.b(new u50(responseContext, this.K));

        this.M = new s70(providerModule, this.L);
        this.N = wk2.b(new xn1(this.a, this.k));

        hl2 adContext = ey.K(component);
        this.O = new oa1(this.M, adContext, this.L, this.N, this.J);

        hl2 eventsContext = ey.L(component);
        hl2 eventsHeader = ey.F(component);
        this.P = new r91(eventsContext, this.J, this.a, eventsHeader);

        hl2 viewabilityContext = ey.M(component);
        this.Q = new j91(viewabilityContext, this.J);

        this.R = wk2.b(new f.e.b.c.a.b0.a.a0(clientModule));

        hl2 validatorContext = ey.J(component);
        this.S = new xc1(validatorContext, this.a, this.R);

        hl2 gateContext = ey.J(component);
        hl2 gateStorage = ey.N(component);
        hl2 gatePaths = ey.O(component);
        hl2 gateEvents = ey.P(component);
        this.T = new ca1(gateContext, gateStorage, gatePaths, gateEvents);

        sp1 pixelDelegate = sp1.b();
        this.U = new sb1(this.E, pixelDelegate);
        this.V = new u91(this.R);
        this.W = new r70(providerModule);

        sp1 metaDelegate = sp1.b();
        this.X = new fd1(metaDelegate, this.W);

        sp1 storageDelegate = sp1.b();
        this.Y = new ob1(this.a, storageDelegate);
        this.Z = new bd1(this.F, this.G);

        this.a0 = yk2.c(pathModule);
        this.b0 = new be1(this.a0);

        sp1 signalDelegate = sp1.b();
        hl2 signalContext = ey.V(this.B0);
        this.c0 = new ha1(signalDelegate, this.J, signalContext, this.k);

        sp1 signalSinkDelegate = sp1.b();
        this.d0 = new sa1(signalSinkDelegate, this.a);

        hl2 tagContext = ey.b0(this.B0);
        sp1 tagDelegate = sp1.b();
        this.e0 = wk2.b(new mv0(tagContext, this.a, tagDelegate));

        sp1 batchDelegate = sp1.b();
        this.f0 = new n91(this.e0, (hl2) batchDelegate);

        sp1 stateDelegate = sp1.b();
        hl2 stateContext = ey.V(this.B0);
        this.g0 = new yd1(stateDelegate, this.a, stateContext);

        sp1 flagDelegate = sp1.b();
        this.h0 = new ue1(flagDelegate, this.a);

        sp1 reportDelegate = sp1.b();
        this.i0 = new ic1(reportDelegate);

        hl2 checkContext = ey.Q(this.B0);
        sp1 checkDelegate = sp1.b();
        this.j0 = new ud1(checkContext, checkDelegate, this.a);

        sp1 rateDelegate = sp1.b();
        this.k0 = new wb1(rateDelegate);

        sp1 dataDelegate = sp1.b();
        hl2 dataContext = ey.E(this.B0);
        this.l0 = new mc1(dataDelegate, dataContext);

        sp1 encoderDelegate = sp1.b();
        hl2 encoderContext = ey.F(this.B0);
        this.m0 = new la1((hl2) encoderDelegate, encoderContext);

        this.n0 = wk2.b(new f.e.b.c.a.b0.a.z(clientModule));

        hl2 lookupContext = ey.N(this.B0);
        this.o0 = wk2.b(new x61(lookupContext));

        sp1 handlerDelegate = sp1.b();
        hl2 handlerContext = ey.I(this.B0);
        hl2 handlerRegistry = ey.R(this.B0);
        this.p0 = new qd1(handlerDelegate, handlerContext, this.n0, handlerRegistry, this.E, this.J, this.o0);

        sp1 bridgeDelegate = sp1.b();
        this.q0 = new fe1(bridgeDelegate, this.a);

        this.r0 = yk2.c(settings);
        this.s0 = new za1(this.r0);
        this.t0 = wk2.b(tv0.b());
        this.u0 = new jd1(this.d, this.t0);

        sp1 sessionDelegate = sp1.b();
        hl2 sessionContext = ey.S(this.B0);
        this.v0 = new fb1(sessionDelegate, sessionContext, this.J, this.n0);

        hl2 registryContext = ey.J(this.B0);
        hl2 registryStorage = ey.G(this.B0);
        this.w0 = new ec1(registryContext, registryStorage);

        el2 callbacksBuilder = fl2.b(29, 0);
        callbacksBuilder.a(this.O);
        callbacksBuilder.a(this.P);
        callbacksBuilder.a(this.Q);
        callbacksBuilder.a(this.S);
        callbacksBuilder.a(this.T);
        callbacksBuilder.a(this.U);
        callbacksBuilder.a(this.V);
        callbacksBuilder.a(this.X);
        callbacksBuilder.a(this.Y);
        callbacksBuilder.a(this.Z);
        callbacksBuilder.a(this.b0);
        callbacksBuilder.a(this.c0);
        callbacksBuilder.a(this.d0);
        callbacksBuilder.a(this.f0);
        callbacksBuilder.a(this.g0);
        callbacksBuilder.a(ey.L(this.B0));
        callbacksBuilder.a(this.h0);
        callbacksBuilder.a(ey.T(this.B0));
        callbacksBuilder.a(this.i0);
        callbacksBuilder.a(this.j0);
        callbacksBuilder.a(this.k0);
        callbacksBuilder.a(this.l0);
        callbacksBuilder.a(this.m0);
        callbacksBuilder.a(this.p0);
        callbacksBuilder.a(this.q0);
        callbacksBuilder.a(this.s0);
        callbacksBuilder.a(this.u0);
        callbacksBuilder.a(this.v0);
        callbacksBuilder.a(this.w0);
        this.x0 = callbacksBuilder.c();

        sp1 bundleSinkDelegate = sp1.b();
        // y0 is the only consumer of x0 and passes it on to z0.
        this.y0 = new me1<>((hl2) bundleSinkDelegate, this.x0);

        hl2 configurationContext = ey.V(this.B0);
        rv0 bundleFactory = rv0.b();
        this.z0 = new k70(this.z, configurationContext, this.F, this.b, bundleFactory, this.G, this.H, this.I, this.d, this.y0);

        // A0 joins z, D and z0, which makes it the last step and the one that depends on every
        // earlier stage.
        this.A0 = wk2.b(new f.e.b.c.a.b0.a.b0(this.z, this.D, this.z0));
    }

    @Override
    public final h22<f.e.b.c.a.b0.a.d_2> a() {
        // Each call asks A0 for its value, so whatever A0 returns is what callers get.
        return this.A0.a();
    }

}
