// Stand-in for the ads SDK's internals: compile-only, no job runs this code.
package f.e.b.c.e.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.view.ViewGroup;
import java.util.List;
import java.util.Set;

class a13{}
class ad0 implements xk2{ad0(Object...a){}}
class ad1{}
class ae0 implements xk2{ae0(Object...a){}}
class ae1{}
class af0<T>{af0(Object...a){}}
class al2{void a(Object a,Object b){}hl2 b(){return null;}}
class ao1 implements xk2{ao1(Object...a){}}
class aq1{void a(SQLiteDatabase a){}}
class ar1 implements xk2{ar1(Object...a){}}
class as1{}
class au0{}
interface ay1<F,T>{T a(F a);}
class az0{}
class b10{}
class b71{}
class bb{}
class bb1{}
class bd0{}
class bd1 implements xk2{bd1(Object...a){}static he1 b(Object...a){return null;}}
class be0 implements xk2{be0(Object...a){}}
class be1 implements xk2{be1(Object...a){}static he1 b(Object...a){return null;}}
class bl2{static al2 c(int a){return null;}}
class bm1{}
class bo{bo(Object...a){}}
class bo1 implements xk2{bo1(Object...a){}}
class bs0{}
class bw0{}
class bx0{bx0(Object...a){}}
class by2{by2(Object...a){}}
class bz0 implements xk2{bz0(Object...a){}}
class c10{}
class c7{}
class ca1 implements xk2{ca1(Object...a){}}
class cc1{}
class cg0{}
class cl2{static void b(Object a){}}
class cm1{boolean H;}
class cs0 implements xk2{cs0(Object...a){}}
class cw0 implements xk2{cw0(Object...a){}}
class cx extends b10{cx(Object...a){}}
class cy0 extends ed{}
class cy1{}
class cy2{static dy2 a(){return null;}}
class d1 implements f1{d1(IBinder a){}public void Z1(n53 a){}}
class d13{}
class d2 extends p{d2(Object...a){}}
class d20{ViewGroup a(){return null;}}
class da0{}
class db1 implements he1{db1(Object...a){}}
class dd1 implements he1{dd1(Object...a){}}
class do_{}
class dq0 implements xk2{dq0(Object...a){}}
class e80{}
class ea1 implements he1{ea1(Object...a){}}
class ec1 implements xk2{ec1(Object...a){}static he1 b(Object...a){return null;}}
class ed<T>{}
class ee1{}
class el2{void a(Object a){}void b(Object a){}hl2 c(){return null;}}
class en{}
class ep{}
class eq0 implements xk2{eq0(Object...a){}}
class ey{
    Context a(){return null;}
    ep c(){return null;}
    static ey C(ey a){return null;}
    static hl2 D(ey a){return null;}
    static hl2 E(ey a){return null;}
    static hl2 F(ey a){return null;}
    static hl2 G(ey a){return null;}
    static hl2 H(ey a){return null;}
    static hl2 I(ey a){return null;}
    static hl2 J(ey a){return null;}
    static hl2 K(ey a){return null;}
    static hl2 L(ey a){return null;}
    static hl2 M(ey a){return null;}
    static hl2 N(ey a){return null;}
    static hl2 O(ey a){return null;}
    static hl2 P(ey a){return null;}
    static hl2 Q(ey a){return null;}
    static hl2 R(ey a){return null;}
    static hl2 S(ey a){return null;}
    static hl2 T(ey a){return null;}
    static hl2 U(ey a){return null;}
    static hl2 V(ey a){return null;}
    static hl2 W(ey a){return null;}
    static hl2 X(ey a){return null;}
    static hl2 Y(ey a){return null;}
    static hl2 Z(ey a){return null;}
    static hl2 b0(ey a){return null;}
    static hl2 c0(ey a){return null;}
    static hl2 d0(ey a){return null;}
    static hl2 e0(ey a){return null;}
    static hl2 f0(ey a){return null;}
    static hl2 g0(ey a){return null;}
    static hl2 h0(ey a){return null;}
    static hl2 i0(ey a){return null;}
    static hl2 j0(ey a){return null;}
    static hl2 l0(ey a){return null;}
    static hl2 m0(ey a){return null;}
    static hl2 n0(ey a){return null;}
    static hl2 u0(ey a){return null;}
}
class ey0{}
class ez0{}
class ez1<K,V>{static ez1 a(String a,Object b){return null;}static dz1 b(int a){return null;}}
class f00{Object a;}
class f01{}
abstract class f02{
    f02(Object...a){}
    abstract void F(Object a);
    abstract Object G(Object a,Throwable b);
    void m(Object a){}
}
interface f1{void Z1(n53 a);}
class f11{}
class f13{
    boolean b_3;
    f13 a;
    void f2(byte[] a){}
    void A1(int a){}
    void z2(int a){}
    void f1(Object a){}
    void d(){}
}
class f7{}
class f70 implements xk2{f70(Object...a){}}
class fb1 implements xk2{fb1(Object...a){}}
class fd1 implements xk2{fd1(Object...a){}}
class fe0 implements xk2{fe0(Object...a){}}
class fe1 implements xk2{fe1(Object...a){}static he1 b(Object...a){return null;}}
class fl2{static el2 b(int a,int b){return null;}}
class fq0 implements xk2{fq0(Object...a){}}
class fy0 implements xk2{fy0(Object...a){}}
class fz0 implements xk2{fz0(Object...a){}}
class fz1{void f(Object a){}void g(Object a){}gz1 h(){return null;}}
class g11 implements xk2{g11(Object...a){}}
class g80{}
class gc1 implements he1{gc1(Object...a){}}
class gd1{}
class ge0 implements xk2{ge0(Object...a){}}
class ge1<T>{}
class gq0 implements xk2{gq0(Object...a){}}
class gr0{}
class gr1{}
class gu0{}
class gw0{}
class gz{}
class gz0{}
class gz1{
    static gz1 m(Object a){return null;}
    static gz1 n(Object...a){return null;}
    static fz1 r(int a){return null;}
}
class h03{static void f(h03 a){}static void g(h03 a){}}
class h22<T>{}
class h3{static List<String> c(){return null;}}
class h4{}
class h80{}
class h91{}
class ha1 implements xk2{ha1(Object...a){}}
interface he1<T>{}
class hp0{}
class hq0 implements xk2{hq0(Object...a){}}
class hr0{}
class hv0{}
class hw0 implements xk2{hw0(Object...a){}}
class hy0{}
class hz{static gz b(ez1 a,ez1 b){return null;}}
class hz0 implements xk2{hz0(Object...a){}}
class i0{}
class i00{static hl2 g(Object a){return null;}}
abstract class i10{
    abstract Object a();
    abstract Object b(w40 a,c10 b);
    abstract Object c();
    abstract Object h();
    abstract Object zza();
}
class i13{}
class i22{}
class i4 implements xk2{i4(Object...a){}}
class i40<T> extends j40{}
class ic1 implements xk2{ic1(Object...a){}}
class id0{Set k(){return null;}oj1 n(){return null;}}
class if0{}
class io{mo o(){return null;}f.e.b.c.a.x.b.c1 l(){return null;}}
class iq0 implements xk2{iq0(Object...a){}}
class ir0 implements xk2{ir0(Object...a){}}
class iu0 implements xk2{iu0(Object...a){}}
class iv0 implements xk2{iv0(Object...a){}}
interface iz{}
class iz0{}
class j40{}
class j41{}
class j7{}
class j70{j70(Object...a){}}
class j91 implements xk2{j91(Object...a){}static h91 b(Object a,Object b){return null;}}
class j_2{}
class jd0 implements xk2{jd0(Object...a){}}
class jd1 implements xk2{jd1(Object...a){}static he1 b(Object...a){return null;}}
abstract class jo2{jo2(String a){}abstract boolean F5(int a,Parcel b,Parcel c,int d);}
class jp0 implements xk2{jp0(Object...a){}}
class jq0 implements xk2{jq0(Object...a){}}
class ju0 implements xk2{ju0(Object...a){}}
class k10{static k10 b(){return null;}}
class k40<T> implements xk2{k40(Object...a){}}
class k41{}
class k50<T>{}
class k70 implements xk2{k70(Object...a){}}
class k9{static k9 b(){return null;}}
class ka1{}
class kc0{}
class kc1 implements he1{kc1(Object...a){}}
class kd0 implements xk2{kd0(Object...a){}}
class ko2{static Object c(Parcel a,Object b){return null;}}
class kp{static i22 a;static Object f_4;}
class kz{}
class kz0{static kz0 b(){return null;}}
class l11{}
class l41 implements xk2{l41(Object...a){}}
class l50{static k50 b(Object...a){return null;}}
class l53{}
class la1 implements xk2{la1(Object...a){}static he1 b(Object...a){return null;}}
class lb{}
class ld0 implements xk2{ld0(Object...a){}}
class le1<T>{le1(Object...a){}}
class lq0{static lq0 b(){return null;}}
class lr0{}
class ls0{static Set e(Object a,Object b){return null;}}
class lu1{}
class lw{static mw a(){return null;}}
class lw0{lw0(Object...a){}}
class lz implements xk2{lz(Object...a){}}
class lz0{}
class m10{static m10 b(){return null;}}
class m11 implements xk2{m11(Object...a){}}
class m50{static Object a(Object a){return null;}}
class m7{}
class m91 implements he1{m91(Object...a){}}
class mc1 implements xk2{mc1(Object...a){}}
class md0 implements xk2{md0(Object...a){}}
class me1<T> implements xk2{me1(Object...a){}}
class mo{}
class mr0 implements xk2{mr0(Object...a){}}
class ms0 implements xk2{ms0(Object...a){}}
class mv0 implements xk2{mv0(Object...a){}}
class mw{}
class mz{mz(Object...a){}}
class mz0 implements xk2{mz0(Object...a){}}
class n50 implements xk2{n50(Object...a){}}
class n53{static Object CREATOR;}
class n91 implements xk2{n91(Object...a){}}
class na1{na1(Object...a){}}
class nb1{}
class nd0 implements xk2{nd0(Object...a){}}
class nq0{static nq0 b(){return null;}}
class nr0 implements xk2{nr0(Object...a){}}
class ns0 implements xk2{ns0(Object...a){}}
class nv0 implements xk2{nv0(Object...a){}}
class nw0{}
class nx0{nx0(Object...a){}}
class o10{}
class o41<T>{o41(Object...a){}}
class o50 implements xk2{o50(Object...a){}}
class oa0{}
class oa1 implements xk2{oa1(Object...a){}}
class ob1 implements xk2{ob1(Object...a){}static he1 b(Object...a){return null;}}
class od0 implements xk2{od0(Object...a){}}
class od1 implements he1{od1(Object...a){}}
class oj1{}
class or0 implements xk2{or0(Object...a){}}
class os0 implements xk2{os0(Object...a){}}
class ov0 implements xk2{ov0(Object...a){}}
class oy0{}
class oz{static Object b(Object a){return null;}}
class p{}
class p50 implements xk2{p50(Object...a){}}
class p70{}
class p91{p91(Object...a){}}
class pd0 implements xk2{pd0(Object...a){}}
class pm1{}
class po2{}
class pq0 implements xk2{pq0(Object...a){}}
class ps0 implements xk2{ps0(Object...a){}}
class pv0 implements xk2{pv0(Object...a){}}
class pw{static qw a(){return null;}}
class py0 implements xk2{py0(Object...a){}}
class pz{pz(Object...a){}}
class pz0{}
class q10{Object h(){return null;}}
class q5{}
class q50 implements xk2{q50(Object...a){}}
class q70 implements xk2{q70(Object...a){}}
class qa1 implements he1{qa1(Object...a){}}
class qb1{qb1(Object...a){}}
class qd0 implements xk2{qd0(Object...a){}}
class qd1 implements xk2{qd1(Object...a){}}
class qm1{}
enum qq1{SIGNALS,RENDERER}
class qr0 implements xk2{qr0(Object...a){}}
class qs0 implements xk2{qs0(Object...a){}}
class qu0{}
class qw{}
class qz{qz(Object...a){}}
class qz0 implements xk2{qz0(Object...a){}}
abstract class r{
    abstract p b();
    void D5(i0 a){}
    void H0(j_2 a){}
    void J3(j7 a,l53 b){}
    void T0(lb a){}
    void a4(q5 a){}
    void b2(w6 a){}
    void c3(m7 a){}
    void d4(f.e.b.c.a.u.a a){}
    void h4(z6 a){}
    void t5(f.e.b.c.a.u.f_2 a){}
    void v3(bb a){}
    void y5(String a,f7 b,c7 c){}
}
class r01<T>{}
class r10{}
class r50 implements xk2{r50(Object...a){}}
class r70 implements xk2{r70(Object a){}static Bundle c(Object a){return null;}}
class r90{}
class r91 implements xk2{r91(Object...a){}}
class rc0{}
class rd0 implements xk2{rd0(Object...a){}}
class rk2{}
class rr0 implements xk2{rr0(Object...a){}}
class rs0 implements xk2{rs0(Object...a){}}
class rv0{static rv0 b(){return null;}}
class rw0{}
class rz1{static ez1 h(int a,Object[] b){return null;}}
class s50 implements xk2{s50(Object...a){}}
class s70 implements xk2{s70(Object...a){}}
class s80{}
class sa0{}
class sa1 implements xk2{sa1(Object...a){}}
class sb1 implements xk2{sb1(Object...a){}}
class sc0 implements xk2{sc0(Object...a){}}
class sd0 implements xk2{sd0(Object...a){}}
class sd1 implements he1{sd1(Object...a){}}
class sp1{static sp1 b(){return null;}}
class ss0 implements xk2{ss0(Object...a){}}
class sw{}
class t50{String u(){return null;}}
class t70 implements xk2{t70(Object...a){}}
class td0 implements xk2{td0(Object...a){}}
class te1 implements he1{te1(Object...a){}}
class tr0{static tr0 b(){return null;}}
class ts0 implements xk2{ts0(Object...a){}}
class tv0{static tv0 b(){return null;}}
class tw0 implements xk2{tw0(Object...a){}}
class ty0{static ty0 b(){return null;}}
class ty1{static void a(Object a,Object b){}}
interface ty2{void b(boolean a);}
class tz{static Object b(Object a){return null;}}
abstract class u10{
    abstract Object a();
    abstract Object b(w40 a,cg0 b,r10 c);
    abstract Object c();
    abstract Object h();
    abstract Object zza();
}
class u50 implements xk2{u50(Object...a){}}
class u60{}
class u70 implements xk2{u70(Object a){}static vm1 c(Object a){return null;}}
class u91 implements xk2{u91(Object...a){}static he1 b(Object...a){return null;}}
class ub1 implements he1{ub1(Object...a){}}
class ud1 implements xk2{ud1(Object...a){}}
class ue1 implements xk2{ue1(Object...a){}}
class un1{}
class up0{}
class uq0{}
class ur0{}
class us0{}
class ut{void m0(){}void B0(){}void onPause(){}}
class uv0 implements xk2{uv0(Object...a){}}
class uy{static vy a(){return null;}}
class uz{uz(Object...a){}}
interface v12{void a(Throwable a);void b(Object a);}
class v60 implements xk2{v60(Object...a){}}
class vc1{vc1(Object...a){}}
class vd0 implements xk2{vd0(Object...a){}}
class vm1{}
class vn1 implements xk2{vn1(Object...a){}}
class vq0 implements xk2{vq0(Object...a){}}
class vr0 implements xk2{vr0(Object...a){}}
class vs0 implements xk2{vs0(Object...a){}}
class vv0 implements xk2{vv0(Object...a){}}
class vy{}
class vy0{}
class w10{static w10 b(){return null;}}
class w40{}
class w43{}
class w6{}
class w60{}
class w61{}
class w80{}
class wa0{wa0(Object...a){}}
class wb1 implements xk2{wb1(Object...a){}}
class wd0 implements xk2{wd0(Object...a){}}
class wd1 implements he1{wd1(Object...a){}}
class wk2{static hl2 b(Object a){return null;}static rk2 c(Object a){return null;}}
class wn1{}
class wp1{static wp1 b(){return null;}}
class wv0 implements xk2{wv0(Object...a){}}
class ww0{ww0(Object...a){}}
class wy0 implements xk2{wy0(Object...a){}}
class wz{static Object b(Object a){return null;}}
class x01{}
class x61 implements xk2{x61(Object...a){}}
class x80{}
class x90{}
class x91{x91(Object...a){}}
class xa0{}
class xc1 implements xk2{xc1(Object...a){}}
class xd0 implements xk2{xd0(Object...a){}}
class xj{}
class xj1{}
interface xk2 extends hl2{}
class xn1 implements xk2{xn1(Object...a){}}
class xq1{}
class xr1{}
class xy0 implements xk2{xy0(Object...a){}}
class y10{static y10 b(){return null;}}
class y30{}
class y60 implements xk2{y60(Object...a){}}
class y90 implements xk2{y90(Object...a){}}
class ya1{}
class yd0 implements xk2{yd0(Object...a){}}
class yd1 implements xk2{yd1(Object...a){}}
class yi1{}
class yk2{static hl2 b(Object a){return null;}static hl2 c(Object a){return null;}}
class yn1{}
class yo{
    static void b(String a,Throwable b){}
    static void c(String a){}
    static void d(String a,Throwable b){}
}
class yq1{}
class yr1 implements xk2{yr1(Object...a){}}
class yv0{static yv0 b(){return null;}}
class yw0 implements xk2{yw0(Object...a){}}
class yy0 implements xk2{yy0(Object...a){}}
class yy1{static int b(int a,int b){return 0;}}
class z01{static z01 b(){return null;}}
class z10{}
class z6{}
class z91{}
class za1 implements xk2{za1(Object...a){}static he1 b(Object...a){return null;}}
class zc0{}
class zn1 implements xk2{zn1(Object...a){}}
class zp0{}
class zq1 implements xk2{zq1(Object...a){}}
class zv0 implements xk2{zv0(Object...a){}}
class zw extends q10{zw(Object...a){}}
class zx2{}
class zy0 implements xk2{zy0(Object...a){}}
