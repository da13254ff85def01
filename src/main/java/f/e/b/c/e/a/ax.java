/*
 * Builds and wires a dependency graph for one app-open ad request, then assembles the loader from
 * it. The constructor turns the parent graph `Z1`, the passed modules and the stored instances
 * into `hl2` providers. Some providers are wrapped with `wk2.b` or `yk2`, and several are grouped
 * into sets and maps through `fl2` and `bl2` builders. `c()` builds the `k50` loader inline from
 * these providers. It builds its settings handlers, renderer, 29 signal sources and a listener
 * hub, and it mirrors the order of the constructor's signal-source set. The static accessors and
 * the `a()`, `h()` and `zza()` overrides expose single providers and values to code outside the
 * class.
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
 * Also acts as its own `u10` provider through `W0`, so the renderer factory in `a1` gets this
 * component.
 */
public final class ax extends u10 {
    /**
     * Parent graph. The constructor and `c()` read most shared dependencies through `ey`'s static
     * accessors on it.
     */
    public final ey Z1;
    /**
     * `c()` and `zza()` call `u70.c` on this module directly. They call it once per consumer
     * instead of sharing one result.
     */
    public final p70 a;
    public final pm1 b;
    public final xj1 c;
    public final yi1 d;
    public final id0 e;
    /**
     * One of two Context providers. `f` comes from `contextModule` and the parent, while `R` is
     * derived from `a` and `f`.
     */
    public final hl2<Context> f;
    public final hl2<mo> g;
    public final hl2<wn1> h;
    public final hl2<af0<h80>> i;
    public final hl2<String> j;
    public final hl2<String> k;
    public final hl2<a13> l;
    public final hl2<xj1> m;
    public final hl2<uq0> n;
    public final hl2<af0<h80>> o;
    public final hl2<ur0> p;
    public final hl2<lr0> q;
    public final hl2<gr1> r;
    public final hl2<oy0> s;
    public final hl2<af0<h80>> t;
    public final hl2<us0> u;
    /**
     * Together with `v`, added as a whole set into the event listener set rather than as a single
     * listener.
     */
    public final hl2<Set<af0<h80>>> v;
    public final hl2<Set<af0<h80>>> w;
    public final hl2<vm1> x;
    public final hl2<gu0> y;
    public final hl2<af0<h80>> z;
    public final hl2<gr0> A;
    public final hl2<gr0> B;
    public final hl2<Map<qq1, gr0>> C;
    public final hl2<hr0> D;
    public final hl2<Set<af0<yq1>>> E;
    public final hl2 F;
    public final hl2<bs0> G;
    public final hl2 H;
    public final hl2<vy0> I;
    public final hl2<af0<yq1>> J;
    public final hl2<Set<af0<yq1>>> K;
    public final hl2<iz0> L;
    public final hl2<lz0> M;
    public final hl2<af0<yq1>> N;
    public final hl2<Set<af0<yq1>>> O;
    public final hl2 P;
    public final hl2<xq1> Q;
    public final hl2<Context> R;
    public final hl2<ApplicationInfo> S;
    public final hl2<PackageInfo> T;
    public final hl2<h22<String>> U;
    public final hl2<f.e.b.c.a.x.b.c1> V;
    public final hl2<do_> W;
    public final hl2<t50> X;
    public final hl2<String> Y;
    public final hl2<na1> Z;
    public final hl2<p91> a0;
    public final hl2<h91> b0;
    public final hl2<Set<String>> c0;
    public final hl2<vc1> d0;
    public final hl2<x91> e0;
    public final hl2<qb1> f0;
    public final hl2 g0;
    public final hl2<Bundle> h0;
    public final hl2<dd1> i0;
    public final hl2<nb1> j0;
    public final hl2<ad1> k0;
    public final hl2<ae1> l0;
    public final hl2<ea1> m0;
    public final hl2<qa1> n0;
    public final hl2<h22<String>> o0;
    public final hl2<m91> p0;
    public final hl2<wd1> q0;
    public final hl2<te1> r0;
    public final hl2<gc1> s0;
    public final hl2<sd1> t0;
    public final hl2<ub1> u0;
    public final hl2<kc1> v0;
    public final hl2<ka1> w0;
    public final hl2<w61> x0;
    public final hl2<od1> y0;
    public final hl2<ee1> z0;
    public final hl2<yi1> A0;
    public final hl2<ya1> B0;
    public final hl2<String> C0;
    public final hl2<gd1> D0;
    public final hl2<db1> E0;
    public final hl2<cc1> F0;
    public final hl2<Set<he1<? extends ge1<Bundle>>>> G0;
    public final hl2<le1<Bundle>> H0;
    public final hl2<j70> I0;
    public final hl2<az0> J0;
    public final hl2<ez0> K0;
    public final hl2<pz0> L0;
    public final hl2<gz0> M0;
    public final hl2<af0<h80>> N0;
    public final hl2<Set<af0<h80>>> O0;
    public final hl2<g80> P0;
    public final hl2<kz> Q0;
    public final hl2<k41> R0;
    public final hl2<x01> S0;
    public final hl2<j41> T0;
    public final hl2<qm1> U0;
    public final hl2<xr1> V0;
    /**
     * Provider of this very component, set in the constructor and passed to the renderer factory
     * `a1`.
     */
    public final hl2<u10> W0;
    public final hl2<h4> X0;
    public final hl2<sa0> Y0;
    public final hl2<hp0> Z0;
    public final hl2<f11> a1;
    /**
     * Maps a renderer name to its factory. It holds one entry, which the constructor fills in.
     */
    public final hl2<Map<String, r01<z10>>> b1;
    public final hl2<i40<z10>> c1;
    public final hl2<af0<bd0>> d1;
    public final hl2<af0<bd0>> e1;
    public final hl2<Set<af0<bd0>>> f1;
    public final hl2<zc0> g1;
    public final hl2<ey0> h1;
    public final hl2<nw0> i1;
    public final hl2<hv0> j1;
    public final hl2<gw0> k1;
    public final hl2<af0<xa0>> l1;
    public final hl2<u60> m1;
    public final hl2<af0<xa0>> n1;
    public final hl2<af0<xa0>> o1;
    public final hl2 p1;
    public final hl2<af0<xa0>> q1;
    public final hl2<Set<af0<x80>>> r1;
    public final hl2<Set<af0<x80>>> s1;
    public final hl2<af0<e80>> t1;
    public final hl2<Set<af0<e80>>> u1;
    public final hl2<Set<af0<e80>>> v1;
    public final hl2<af0<w80>> w1;
    public final hl2<af0<w80>> x1;
    public final hl2<Set<af0<w80>>> y1;
    public final hl2<Set<af0<w80>>> z1;
    public final hl2<Set<af0<oa0>>> A1;
    public final hl2<af0<w43>> B1;
    public final hl2<af0<w43>> C1;
    public final hl2<Set<af0<w43>>> D1;
    public final hl2<Set<af0<w43>>> E1;
    public final hl2<Set<af0<if0>>> F1;
    public final hl2<af0<r90>> G1;
    public final hl2<af0<r90>> H1;
    public final hl2<af0<r90>> I1;
    public final hl2<Set<af0<r90>>> J1;
    public final hl2<Set<af0<r90>>> K1;
    public final hl2<Set<af0<r90>>> L1;
    public final hl2<af0<r90>> M1;
    public final hl2<Set<af0<po2>>> N1;
    public final hl2<Set<af0<po2>>> O1;
    public final hl2<Set<af0<po2>>> P1;
    public final hl2<rc0> Q1;
    public final hl2<Set<af0<f.e.b.c.a.x.a.s>>> R1;
    public final hl2<Set<af0<f.e.b.c.a.q.a>>> S1;
    public final hl2<Set<af0<s80>>> T1;
    public final hl2<Set<af0<lu1>>> U1;
    public final hl2<Set<af0<lu1>>> V1;
    public final hl2<x90> W1;
    public final hl2<Set<af0<zx2>>> X1;
    public final hl2<Set<af0<kc0>>> Y1;

    /**
     * Each assignment reads only fields assigned above it. A final field read here before its
     * assignment is still null under Java rules, so any reordering must keep every provider after
     * its inputs.
     */
    public ax(ey parent, m50 listenerModule, un1 clientModule, w60 loadListenerModule, ls0 listenerSetModule, id0 e, p70 a, yn1 contextModule, pm1 b, xj1 c, yi1 d, sw componentModule) {
        Z1 = parent;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        // `f` and `g` feed `h`, and `h` then feeds the client listener `i` and `c()`'s device
        // info.
        f = new ao1(contextModule, ey.U(parent));
        g = new bo1(contextModule, ey.F(parent));
        h = wk2.b(new xn1(f, g));
        i = new vn1(clientModule, h);
        j = new vv0(f);
        // Single request-id string provider shared by `l`, `r`, `D0`, `I0` and `c()`. Sharing one
        // provider keeps these consumers on the same source.
        this.k = wk2.b(yv0.b());
        l = wk2.b(new dq0(ey.U(parent), j, ey.V(parent), w10.b(), this.k));
        // Turns the plain instance `c` into a provider so it can sit beside the other `hl2`
        // inputs. `A0` does the same for `d`.
        this.m = yk2.c(c);
        n = wk2.b(new vq0(l, this.m));
        o = wk2.b(new fq0(n, (hl2) sp1.b()));
        p = wk2.b(new vr0(ey.W(parent), g));
        q = wk2.b(new mr0(p, ey.W(parent)));
        r = wk2.b(new zv0(this.k));
        s = wk2.b(new py0(r, ey.X(parent), g));
        t = wk2.b(new or0(q, (hl2) sp1.b(), s));
        u = wk2.b(new vs0(ey.Y(parent), ey.Z(parent)));
        // Listener-set pattern repeated for `K`, `r1`, `u1`, `y1`, `D1`, `J1` and `N1`. Each is
        // built from `listenerSetModule`, `u` and `sp1.b()`, and only the class differs.
        v = new ns0(listenerSetModule, u, (hl2) sp1.b());
        this.w = new pd0(e);
        x = new u70(a);
        this.y = wk2.b(new ju0(ey.G(parent), x));
        z = new iu0(this.y, (hl2) sp1.b());
        A = wk2.b(lq0.b());
        B = wk2.b(nq0.b());
        // The capacity of 2 matches the two entries put below. The `qq1.SIGNALS` and
        // `qq1.RENDERER` keys select `A` and `B`, and `D` then pairs the map with `l`.
        al2 rendererMapBuilder = bl2.c(2);
        rendererMapBuilder.a(qq1.SIGNALS, A);
        rendererMapBuilder.a(qq1.RENDERER, B);
        C = rendererMapBuilder.b();
        D = new ir0(l, C);
        E = wk2.b(new pq0((hl2) sp1.b(), D));
        // The arguments 1 and 0 match one single-element `.a` call and no whole-set `.b` call.
        // Every `fl2` builder here keeps the arguments in step with its calls this way.
        el2 rendererListenerSet = fl2.b(1, 0);
        rendererListenerSet.a(tr0.b());
        F = rendererListenerSet.c();
        G = wk2.b(new cs0(p, F, ey.M(parent)));
        el2 signalListenerSet = fl2.b(1, 0);
        signalListenerSet.a(ty0.b());
        H = signalListenerSet.c();
        I = wk2.b(new wy0(H, r));
        J = wk2.b(new rr0(G, (hl2) sp1.b(), I));
        K = new ts0(listenerSetModule, u, (hl2) sp1.b());
        L = wk2.b(kz0.b());
        M = new mz0(L);
        N = wk2.b(new zy0(M, (hl2) sp1.b()));
        // Counts are 2 and 2. `J` and `N` are single providers added with `.a`, while `E` and `K`
        // are set providers merged with `.b`, and `O` feeds `P` and then the pipeline `Q`.
        el2 pipelineListenerSet = fl2.b(2, 2);
        pipelineListenerSet.b(E);
        pipelineListenerSet.a(J);
        pipelineListenerSet.b(K);
        pipelineListenerSet.a(N);
        O = pipelineListenerSet.c();
        P = new ar1(O);
        // `Q` is the pipeline provider. `c()` reads it three separate times, for the loader, the
        // renderer and the request info.
        Q = wk2.b(new zq1(sp1.b(), ey.I(parent), P));
        R = wk2.b(new q70(a, f));
        S = new pv0(R);
        T = wk2.b(new uv0(R, S));
        U = wk2.b(new nv0(Q, R));
        V = new zn1(contextModule, ey.F(Z1));
        W = wk2.b(new s50(ey.M(Z1), g, x));
        X = wk2.b(new u50(ey.M(Z1), W));
        // `Y` is derived from `a` and `X`, and is shared by the signal source `Z` and the tracker
        // `V0`.
        Y = new s70(a, X);
        Z = new oa1(Y, ey.K(Z1), X, h, x);
        a0 = new r91(ey.L(Z1), x, f, ey.F(Z1));
        b0 = new j91(ey.M(Z1), x);
        // One-element set shared by `d0` and `g0`. `c()` instead passes a literal list to those
        // two signal types.
        el2 requestTypeSet = fl2.b(1, 0);
        requestTypeSet.a(y10.b());
        c0 = requestTypeSet.c();
        d0 = new xc1(ey.J(Z1), f, c0);
        e0 = new ca1(ey.J(Z1), ey.N(Z1), ey.O(Z1), ey.P(Z1));
        f0 = new sb1(R, sp1.b());
        g0 = new u91(c0);
        h0 = new r70(a);
        i0 = new fd1(sp1.b(), h0);
        j0 = new ob1(f, sp1.b());
        this.k0 = new bd1(S, T);
        this.l0 = new be1(this.m);
        m0 = new ha1(sp1.b(), x, ey.V(Z1), g);
        this.n0 = new sa1(sp1.b(), f);
        o0 = wk2.b(new mv0(ey.b0(Z1), f, sp1.b()));
        this.p0 = new n91(o0, (hl2) sp1.b());
        this.q0 = new yd1(sp1.b(), f, ey.V(Z1));
        this.r0 = new ue1(sp1.b(), f);
        this.s0 = new ic1(sp1.b());
        this.t0 = new ud1(ey.Q(Z1), sp1.b(), f);
        this.u0 = new wb1(sp1.b());
        this.v0 = new mc1(sp1.b(), ey.E(Z1));
        this.w0 = new la1((hl2) sp1.b(), ey.F(Z1));
        x0 = wk2.b(new x61(ey.N(Z1)));
        this.y0 = new qd1(sp1.b(), ey.I(Z1), y10.b(), ey.R(Z1), R, x, x0);
        this.z0 = new fe1(sp1.b(), f);
        A0 = yk2.c(d);
        B0 = new za1(A0);
        C0 = wk2.b(tv0.b());
        D0 = new jd1(this.k, C0);
        E0 = new fb1(sp1.b(), ey.S(Z1), x, y10.b());
        F0 = new ec1(ey.J(Z1), ey.G(Z1));
        // The capacity of 29 matches the 29 `.a` calls below. `c()` builds the same 29 sources
        // inline in the same order: six named ones, then a 23-slot array. A source added here
        // should also be added there.
        el2 signalSourceSet = fl2.b(29, 0);
        signalSourceSet.a(Z);
        signalSourceSet.a(a0);
        signalSourceSet.a(b0);
        signalSourceSet.a(d0);
        signalSourceSet.a(e0);
        signalSourceSet.a(f0);
        signalSourceSet.a(g0);
        signalSourceSet.a(i0);
        signalSourceSet.a(j0);
        signalSourceSet.a(k0);
        signalSourceSet.a(l0);
        signalSourceSet.a(m0);
        signalSourceSet.a(n0);
        signalSourceSet.a(p0);
        signalSourceSet.a(q0);
        // This parent provider is used twice: as a signal source here and, in `c()`, cast to `bb1`
        // for the cache signal.
        signalSourceSet.a(ey.L(Z1));
        signalSourceSet.a(r0);
        signalSourceSet.a(ey.T(Z1));
        signalSourceSet.a(s0);
        signalSourceSet.a(t0);
        signalSourceSet.a(u0);
        signalSourceSet.a(v0);
        signalSourceSet.a(w0);
        signalSourceSet.a(y0);
        signalSourceSet.a(z0);
        signalSourceSet.a(B0);
        signalSourceSet.a(D0);
        signalSourceSet.a(E0);
        signalSourceSet.a(F0);
        G0 = signalSourceSet.c();
        // Loader over the 29-source set. `I0` consumes it, and `c()` builds its own `le1` from the
        // same sources.
        H0 = new me1<>((hl2) sp1.b(), G0);
        // Provider counterpart of the `j70` that `c()` constructs inline from matching inputs: the
        // pipeline, app and package info, version, settings, request id and signal loader.
        I0 = new k70(Q, ey.V(Z1), S, j, rv0.b(), T, U, V, this.k, H0);
        J0 = new bz0(f);
        K0 = new fz0(J0, ey.c0(Z1));
        L0 = new qz0(f, I0, L, K0, V);
        M0 = wk2.b(new hz0(L0, V));
        N0 = wk2.b(new xy0(M0, (hl2) sp1.b()));
        // Counts are 6 single listeners and 2 listener sets (`v`, `w`). `P0` combines the
        // resulting `O0` with `e`, and `a()` and `c()` both read it.
        el2 eventListenerSet = fl2.b(6, 2);
        eventListenerSet.a(ey.d0(Z1));
        eventListenerSet.a(i);
        eventListenerSet.a(o);
        eventListenerSet.a(t);
        eventListenerSet.b(v);
        eventListenerSet.b(this.w);
        eventListenerSet.a(z);
        eventListenerSet.a(N0);
        O0 = eventListenerSet.c();
        P0 = wk2.b(new jd0(e, O0));
        Q0 = wk2.b(new lz(V));
        R0 = new l41(ey.e0(Z1), ey.f0(Z1), ey.g0(Z1), ey.X(Z1));
        S0 = wk2.b(z01.b());
        T0 = wk2.b(new fe0(e, ey.M(Z1), R0, S0));
        U0 = new t70(a);
        V0 = wk2.b(new yr1(T0, ey.V(Z1), Y, ey.K(Z1), R, U0, ey.M(Z1), ey.b0(Z1)));
        // Must be assigned before `a1` below, which reads it.
        W0 = yk2.b(this);
        X0 = wk2.b(new i4(f, ey.I(Z1), ey.h0(Z1)));
        Y0 = new f70(ey.u0(Z1));
        // Gathers the parent's executors and clock together with `X0`, `l` and `Y0`. The renderer
        // factory `a1` uses it.
        Z0 = wk2.b(new jp0(uy.a(), R, ey.b0(Z1), X0, ey.V(Z1), ey.i0(Z1), l, Y0));
        a1 = new g11(W0, R, ey.j0(Z1), Z0, x, ey.V(Z1), k9.b());
        al2 rendererFactoryMapBuilder = bl2.c(1);
        // This string is the only key in `b1`. `k40` wraps the map into `c1`, which `c()` reads as
        // the renderer selector.
        rendererFactoryMapBuilder.a("FirstPartyRendererAppOpenInterstitial", a1);
        b1 = rendererFactoryMapBuilder.b();
        c1 = wk2.b(new k40<>(b1));
        d1 = new r50(listenerModule, X);
        e1 = wk2.b(new hq0(n, (hl2) sp1.b()));
        // Two load listeners: one from `listenerModule` over `X`, and one from `n`. `g1` wraps
        // them for `c()`.
        el2 loadListenerSet = fl2.b(2, 0);
        loadListenerSet.a(d1);
        loadListenerSet.a(e1);
        f1 = loadListenerSet.c();
        g1 = wk2.b(new ad0(f1));
        // `h1` is used twice: by `j1` through `k1`, and lazily by `c()`'s preloader through
        // `wk2.c`.
        h1 = new fy0(ey.U(Z1), ey.j0(Z1), pw.a(), ey.l0(Z1), ey.m0(Z1), ey.n0(Z1), lw.a());
        i1 = new wv0(R);
        j1 = new iv0(wp1.b(), sp1.b(), i1, h1);
        k1 = new hw0(x, j1, sp1.b(), ey.I(Z1), L);
        l1 = wk2.b(new jq0(n, (hl2) sp1.b()));
        m1 = wk2.b(new v60(f, x, ey.V(Z1), V, ey.O(Z1)));
        n1 = wk2.b(new y60(loadListenerModule, m1));
        o1 = wk2.b(new nr0(q, (hl2) sp1.b(), s));
        p1 = new yw0(f, ey.Q(Z1));
        q1 = wk2.b(new ov0(p1, (hl2) sp1.b()));
        r1 = new os0(listenerSetModule, u, (hl2) sp1.b());
        s1 = new kd0(e);
        t1 = new o50(listenerModule, X);
        u1 = new ms0(listenerSetModule, u, (hl2) sp1.b());
        v1 = new sd0(e);
        this.w1 = new p50(listenerModule, X);
        x1 = wk2.b(new gq0(n, (hl2) sp1.b()));
        this.y1 = new ss0(listenerSetModule, u, (hl2) sp1.b());
        z1 = new rd0(e);
        A1 = new xd0(e);
        B1 = new n50(listenerModule, X);
        C1 = wk2.b(new eq0(n, (hl2) sp1.b()));
        D1 = new rs0(listenerSetModule, u, (hl2) sp1.b());
        E1 = new od0(e);
        F1 = new be0(e);
        G1 = wk2.b(new q50(listenerModule, X));
        H1 = wk2.b(new iq0(n, (hl2) sp1.b()));
        I1 = wk2.b(new qr0(q, (hl2) sp1.b(), s));
        J1 = new ps0(listenerSetModule, u, (hl2) sp1.b());
        K1 = new td0(e);
        L1 = new ld0(e);
        M1 = wk2.b(new yy0(M0, (hl2) sp1.b()));
        N1 = new qs0(listenerSetModule, u, (hl2) sp1.b());
        O1 = new yd0(e);
        // Only set contributions, counts 0 and 2. `Q1` wraps the merged set and is exposed through
        // `u(ax)`.
        el2 clickListenerSet = fl2.b(0, 2);
        clickListenerSet.b(N1);
        clickListenerSet.b(O1);
        P1 = clickListenerSet.c();
        Q1 = wk2.b(new sc0(P1));
        R1 = new md0(e);
        S1 = new ge0(e);
        T1 = new qd0(e);
        U1 = new vd0(e);
        // Single set contribution, counts 0 and 1. `W1` wraps it and is exposed through `t(ax)`.
        el2 stateListenerSet = fl2.b(0, 1);
        stateListenerSet.b(U1);
        V1 = stateListenerSet.c();
        W1 = wk2.b(new y90(V1));
        X1 = new ae0(e);
        Y1 = new nd0(e);
    }

    /**
     * Builds the same gesture listener that `c()` adds to its listener hub. It pairs the current
     * value of `y` with `kp.a`.
     */
    public static af0 z(ax component) {
        gu0 gestureSource = component.y.a();
        i22 executor = kp.a;
        cl2.b(executor);
        return new af0<>(gestureSource, executor);
    }

    @Override
    public final g80 a() {
        // Listener registry built from the event listener set `O0` and `e`. `c()` passes the same
        // provider's result into the renderer.
        return P0.a();
    }

    @Override
    public final q10 b(w40 adModule, cg0 eventModule, r10 appOpenModule) {
        // Each call creates a new `zw` over this component and the given modules, and passes
        // `null` as the last argument.
        return new zw(this, adModule, eventModule, appOpenModule, null);
    }

    // Assembles the app-open ad loader from its settings handlers, renderer, signal sources and listeners.
    @Override
    public final k50<z10> c() {
        // The loader context takes the application context, parent version info, a fresh `vm1` and
        // the shared `kp.a` executor. The same executor is reused throughout this method.
        Context context = v();
        ep versionInfo = ey.C(Z1).c();
        cl2.b(versionInfo);
        vm1 loadRequest = u70.c(this.a);
        i22 executor = kp.a;
        cl2.b(executor);
        lw0 loaderContext = new lw0(context, versionInfo, loadRequest, executor);
        // A second `u70.c` call gives the renderer request its own `vm1` instead of reusing
        // `loadRequest`.
        vm1 rendererRequest = u70.c(this.a);
        xq1 pipeline = Q.a();
        // The NPA setting is kept apart from the builder. The builder's capacity of 7 matches the
        // seven named entries added below, and `hz.b` joins the NPA setting with them.
        ez1 npaSetting = ez1.a("setAppMeasurementNPA", tz.b(ey.D(Z1)));
        dz1 settingBuilder = ez1.b(7);
        Context cookieContext = R.a();
        settingBuilder.a("setCookie", new uz(cookieContext));
        bm1 browserSetting = (bm1) ey.E(Z1).a();
        settingBuilder.a("setRenderInBrowser", new qz(browserSetting));
        settingBuilder.a("contentUrlOptedOutSetting", (iz) Q0.a());
        f.e.b.c.a.x.b.c1 contentSettings = w();
        settingBuilder.a("contentVerticalOptedOutSetting", new mz(contentSettings));
        Context consentContext = v();
        settingBuilder.a("setAppMeasurementConsentConfig", new pz(consentContext));
        settingBuilder.a("setInspectorGesture", oz.b((qu0) ey.G(Z1).a()));
        settingBuilder.a("setTestMode", wz.b((qu0) ey.G(Z1).a()));
        gz settingHandlers = hz.b(npaSetting, settingBuilder.b());
        xq1 renderPipeline = Q.a();
        j41 adapterRegistry = T0.a();
        g80 listenerRegistry = P0.a();
        xr1 tracker = V0.a();
        as1 taskCoordinator = (as1) ey.H(Z1).a();
        // Resolves to the `k40` over `b1`, so the only renderer name available is the one key put
        // in the constructor.
        j40 rendererSelector = this.c1.a();
        cl2.b(executor);
        ScheduledExecutorService scheduler = (ScheduledExecutorService) ey.I(Z1).a();
        x01 renderingMonitor = S0.a();
        // `S0` is read here as the rendering monitor and again in the final `l50.b` call.
        o41 renderer = new o41<>(renderPipeline, adapterRegistry, listenerRegistry, tracker, taskCoordinator, rendererSelector, executor, scheduler, renderingMonitor);
        zc0 loadListener = g1.a();
        pm1 requestConfiguration = this.b;
        cl2.b(executor);
        Context appContext = ey.C(Z1).a();
        cl2.b(appContext);
        ww0 webViewHelper = new ww0(appContext);
        // `h1` is passed as a lazy handle from `wk2.c` rather than resolved here, so `fy0` is
        // built only when the preloader asks for it.
        rk2 lazyHelper = wk2.c(this.h1);
        nx0 preloader = new nx0(executor, webViewHelper, lazyHelper);
        xq1 signalPipeline = Q.a();
        ep signalVersionInfo = ey.C(Z1).c();
        cl2.b(signalVersionInfo);
        ApplicationInfo applicationInfo = x();
        String packageName = v().getPackageName();
        cl2.b(packageName);
        List<String> flagNames = h3.c();
        PackageInfo packageInfo = T.a();
        rk2 lazyVersion = wk2.c(U);
        f.e.b.c.a.x.b.c1 signalSettings = w();
        String requestId = k.a();
        cl2.b(executor);
        // `X.a()` is read twice: once for the ad unit id through `u()` and once as the config
        // itself.
        String adUnitId = X.a().u();
        cl2.b(adUnitId);
        String sdkVersion = (String) ey.K(Z1).a();
        t50 adConfig = X.a();
        wn1 deviceInfo = this.h.a();
        vm1 adUnitRequest = u70.c(this.a);
        na1 adUnitSignal = new na1(adUnitId, sdkVersion, adConfig, deviceInfo, adUnitRequest);
        bb1 signalCache = (bb1) ey.L(Z1).a();
        vm1 cacheRequest = u70.c(this.a);
        Context cacheContext = v();
        io sdkState = (io) ey.F(Z1).a();
        p91 cacheSignal = new p91(signalCache, cacheRequest, cacheContext, sdkState);
        h91 clockSignal = j91.b((f.e.b.c.b.n.d_2) ey.M(Z1).a(), u70.c(this.a));
        i22 formatExecutor = (i22) ey.J(Z1).a();
        Context formatContext = v();
        // Single-element list with the format string. `u91` at slot 0 and `od1` and `db1` below
        // receive the same literal.
        gz1 formats = gz1.m("app_open_ad");
        vc1 formatSignal = new vc1(formatExecutor, formatContext, formats);
        i22 networkExecutor = (i22) ey.J(Z1).a();
        up0 networkMonitor = (up0) ey.N(Z1).a();
        au0 deviceStatus = (au0) ey.O(Z1).a();
        z91 networkConfig = (z91) ey.P(Z1).a();
        x91 networkSignal = new x91(networkExecutor, networkMonitor, deviceStatus, networkConfig);
        Context signalContext = R.a();
        cl2.b(executor);
        qb1 contextSignal = new qb1(signalContext, executor);
        // 23 array slots plus the six named signals passed to `gz1.n` give 29, matching the
        // constructor's `signalSourceSet`. Slots 0 to 22 follow the constructor order from `g0` to
        // `F0`.
        he1[] signalSources = new he1[23];
        signalSources[0] = u91.b(gz1.m("app_open_ad"));
        cl2.b(executor);
        Bundle extras = r70.c(this.a);
        signalSources[1] = new dd1(executor, extras);
        Context storageContext = v();
        cl2.b(executor);
        signalSources[2] = ob1.b(storageContext, executor);
        signalSources[3] = bd1.b(x(), T.a());
        signalSources[4] = be1.b(this.c);
        cl2.b(executor);
        vm1 versionRequest = u70.c(this.a);
        ep sourceVersionInfo = ey.C(Z1).c();
        cl2.b(sourceVersionInfo);
        mo sdkConfig = ((io) ey.F(Z1).a()).o();
        signalSources[5] = new ea1(executor, versionRequest, sourceVersionInfo, sdkConfig);
        cl2.b(executor);
        Context localeContext = v();
        signalSources[6] = new qa1(executor, localeContext);
        h22<String> pendingValue = o0.a();
        cl2.b(executor);
        signalSources[7] = new m91(pendingValue, executor);
        cl2.b(executor);
        Context displayContext = v();
        ep displayVersionInfo = ey.C(Z1).c();
        cl2.b(displayVersionInfo);
        signalSources[8] = new wd1(executor, displayContext, displayVersionInfo);
        // Parent-provided source, cast to `he1`. Slot 11 does the same with `ey.T`.
        signalSources[9] = (he1) ey.L(Z1).a();
        cl2.b(executor);
        Context deviceContext = v();
        signalSources[10] = new te1(executor, deviceContext);
        signalSources[11] = (he1) ey.T(Z1).a();
        cl2.b(executor);
        signalSources[12] = new gc1(executor);
        en sdkEnvironment = (en) ey.Q(Z1).a();
        cl2.b(executor);
        Context environmentContext = v();
        signalSources[13] = new sd1(sdkEnvironment, executor, environmentContext);
        cl2.b(executor);
        signalSources[14] = new ub1(executor);
        cl2.b(executor);
        bm1 browserConfig = (bm1) ey.E(Z1).a();
        signalSources[15] = new kc1(executor, browserConfig);
        cl2.b(executor);
        signalSources[16] = la1.b(executor, (io) ey.F(Z1).a());
        cl2.b(executor);
        ScheduledExecutorService signalScheduler = (ScheduledExecutorService) ey.I(Z1).a();
        b71 signalCollector = (b71) ey.R(Z1).a();
        Context collectorContext = R.a();
        vm1 collectorRequest = u70.c(this.a);
        w61 signalStore = x0.a();
        signalSources[17] = new od1(executor, signalScheduler, "app_open_ad", signalCollector, collectorContext, collectorRequest, signalStore);
        cl2.b(executor);
        signalSources[18] = fe1.b(executor, v());
        // `d` is used directly as the instance, whereas the constructor went through its provider
        // `A0`.
        signalSources[19] = za1.b(d);
        signalSources[20] = jd1.b(k.a(), C0.a());
        cl2.b(executor);
        zp0 previewState = (zp0) ey.S(Z1).a();
        vm1 previewRequest = u70.c(this.a);
        signalSources[21] = new db1(executor, previewState, previewRequest, "app_open_ad");
        signalSources[22] = ec1.b((i22) ey.J(Z1).a(), (qu0) ey.G(Z1).a());
        // The order is the six named signals, then the array, mirroring the constructor's set.
        gz1 allSignals = gz1.n(adUnitSignal, cacheSignal, clockSignal, formatSignal, networkSignal, contextSignal, signalSources);
        le1 signalLoader = new le1<>(executor, allSignals);
        // Inline counterpart of the constructor's `I0`. It shares the request id `k` and uses a
        // lazy handle to `U`.
        j70 requestInfo = new j70(signalPipeline, signalVersionInfo, applicationInfo, packageName, flagNames, packageInfo, lazyVersion, signalSettings, requestId, signalLoader);
        cl2.b(executor);
        // Wraps `k1` under the name "Network". `bx0` later pairs it with the executor and the
        // listener hub.
        ez1 networkHandler = ez1.a("Network", k1);
        cl2.b(executor);
        // The capacity of 8 equals the 6 single listeners added with `.f` plus the 2 listener sets
        // merged with `.g`.
        fz1 listenerBuilder = gz1.r(8);
        listenerBuilder.f(m50.a(X.a()));
        listenerBuilder.f((af0<xa0>) l1.a());
        listenerBuilder.f((af0<xa0>) n1.a());
        listenerBuilder.f((af0<xa0>) this.o1.a());
        us0 listenerSource = u.a();
        cl2.b(executor);
        // Listener set drawn from `u` through the static `ls0.e` with the shared executor.
        Set<af0<xa0>> listenerSet = ls0.e(listenerSource, executor);
        cl2.b(listenerSet);
        listenerBuilder.g(listenerSet);
        listenerBuilder.g(e.k());
        // Same pairing as the static `z(ax)`: the current value of `y` with `kp.a`.
        gu0 gestureSource = y.a();
        cl2.b(executor);
        listenerBuilder.f(new af0<>(gestureSource, executor));
        listenerBuilder.f((af0<xa0>) q1.a());
        gz1 listeners = listenerBuilder.h();
        wa0 listenerHub = new wa0(listeners);
        // Joins every part built above. The listener hub reaches the loader only through `bx0`.
        return l50.b(loaderContext, rendererRequest, pipeline, settingHandlers, renderer, loadListener, requestConfiguration, preloader, requestInfo, executor, new bx0(networkHandler, executor, listenerHub), S0.a());
    }

    @Override
    public final oj1 h() {
        // Delegates to the stored module `e`. No provider is involved.
        return e.n();
    }

    /**
     * Application context from the parent's `ey.C` accessor. `c()` calls this repeatedly instead
     * of caching the result.
     */
    public final Context v() {
        Context context = ey.C(Z1).a();
        cl2.b(context);
        return context;
    }

    /**
     * Reads the current `c1` settings from the parent's `io` on every call.
     */
    public final f.e.b.c.a.x.b.c1 w() {
        return ((io) ey.F(Z1).a()).l();
    }

    /**
     * Takes the application info from `R`'s context, not from `v()`.
     */
    public final ApplicationInfo x() {
        ApplicationInfo applicationInfo = R.a().getApplicationInfo();
        cl2.b(applicationInfo);
        return applicationInfo;
    }

    @Override
    public final vm1 zza() {
        // Returns a fresh `u70.c` result on each call, like the ones in `c()`.
        return u70.c(a);
    }

    /**
     * Unlike the accessors below, returns the stored module rather than a provider.
     */
    public static id0 A(ax component) {
        return component.e;
    }

    /**
     * The static accessors from here on return one field each, unchanged, so code outside the
     * class can reach these providers.
     */
    public static hl2 B(ax component) {
        return component.R;
    }

    public static hl2 C(ax component) {
        return component.f;
    }

    public static hl2 D(ax component) {
        return component.s1;
    }

    public static hl2 E(ax component) {
        return component.r1;
    }

    public static hl2 F(ax component) {
        return component.V0;
    }

    public static hl2 G(ax component) {
        return component.X0;
    }

    public static hl2 H(ax component) {
        return component.k;
    }

    public static hl2 I(ax component) {
        return component.A1;
    }

    public static hl2 J(ax component) {
        return component.z1;
    }

    public static hl2 K(ax component) {
        return component.y1;
    }

    public static hl2 L(ax component) {
        return component.x1;
    }

    public static hl2 M(ax component) {
        return component.w1;
    }

    public static hl2 N(ax component) {
        return component.x;
    }

    public static hl2 O(ax component) {
        return component.v1;
    }

    public static hl2 P(ax component) {
        return component.u1;
    }

    public static hl2 Q(ax component) {
        return component.t1;
    }

    public static hl2 R(ax component) {
        return component.E1;
    }

    public static hl2 S(ax component) {
        return component.D1;
    }

    public static hl2 d(ax component) {
        return component.C1;
    }

    public static hl2 e(ax component) {
        return component.B1;
    }

    public static hl2 f(ax component) {
        return component.F1;
    }

    public static hl2 g(ax component) {
        return component.M1;
    }

    public static hl2 i(ax component) {
        return component.L1;
    }

    public static hl2 j(ax component) {
        return component.K1;
    }

    public static hl2 k(ax component) {
        return component.J1;
    }

    public static hl2 l(ax component) {
        return component.I1;
    }

    public static hl2 m(ax component) {
        return component.H1;
    }

    public static hl2 n(ax component) {
        return component.G1;
    }

    public static hl2 o(ax component) {
        return component.R1;
    }

    public static hl2 p(ax component) {
        return component.S1;
    }

    public static hl2 q(ax component) {
        return component.T1;
    }

    public static hl2 r(ax component) {
        return component.X1;
    }

    public static hl2 s(ax component) {
        return component.Y1;
    }

    public static hl2 t(ax component) {
        return component.W1;
    }

    public static hl2 u(ax component) {
        return component.Q1;
    }

    /**
     * Exposes the same rendering-monitor provider that `c()` reads twice.
     */
    public static hl2 y(ax component) {
        return component.S0;
    }
}
