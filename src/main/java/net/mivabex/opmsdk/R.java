package net.mivabex.opmsdk;

public final class R {
  private R() {}

  public static final class anim {
    public static final int dialog_in_bottom = 2130772002;

    public static final int dialog_out_bottom = 2130772003;

    public static final int slide_in_from_bottom = 2130772048;

    public static final int slide_in_from_right = 2130772049;

    public static final int slide_out_to_bottom = 2130772053;

    public static final int slide_out_to_right = 2130772054;

    private anim() {}
  }

  public static final class attr {
    public static final int el_duration = 2130969316;

    public static final int el_expanded = 2130969317;

    public static final int el_parallax = 2130969318;

    private attr() {}
  }

  public static final class color {
    public static final int black = 2131099685;

    public static final int color_0B1724 = 2131099746;

    public static final int color_1EF15B = 2131099748;

    public static final int color_20B56B = 2131099749;

    public static final int color_222222 = 2131099750;

    public static final int color_2C69FF = 2131099751;

    public static final int color_2F353A = 2131099752;

    public static final int color_2FC41E = 2131099753;

    public static final int color_336D7B85 = 2131099757;

    public static final int color_436EFF = 2131099762;

    public static final int color_465FFD = 2131099763;

    public static final int color_596FFF = 2131099768;

    public static final int color_599EFF = 2131099769;

    public static final int color_60000000 = 2131099771;

    public static final int color_66FFFFFF = 2131099774;

    public static final int color_6D7B85 = 2131099775;

    public static final int color_929FA9 = 2131099779;

    public static final int color_AEB5CA = 2131099781;

    public static final int color_B7B7C5 = 2131099782;

    public static final int color_C8C9D5 = 2131099784;

    public static final int color_C9D3DB = 2131099785;

    public static final int color_EBF1FF = 2131099788;

    public static final int color_ECEDF2 = 2131099789;

    public static final int color_EEF3FF = 2131099791;

    public static final int color_F02466 = 2131099792;

    public static final int color_F2FBF3 = 2131099793;

    public static final int color_F4B100 = 2131099794;

    public static final int color_F5F6F9 = 2131099795;

    public static final int color_F6F7F8 = 2131099796;

    public static final int color_F6F8FD = 2131099797;

    public static final int color_FE8000 = 2131099801;

    public static final int color_FF000000 = 2131099802;

    public static final int color_FF222222 = 2131099804;

    public static final int color_FF26C575 = 2131099805;

    public static final int color_FF426EFF = 2131099806;

    public static final int color_FF436EFF = 2131099807;

    public static final int color_FF567CFE = 2131099809;

    public static final int color_FF5C5C = 2131099810;

    public static final int color_FF6D24 = 2131099811;

    public static final int color_FF7100 = 2131099812;

    public static final int color_FF797B8A = 2131099813;

    public static final int color_FF85AFFE = 2131099814;

    public static final int color_FF9798AB = 2131099815;

    public static final int color_FF9EA3A8 = 2131099816;

    public static final int color_FFCBD5FB = 2131099817;

    public static final int color_FFD33A = 2131099818;

    public static final int color_FFE9EBF0 = 2131099819;

    public static final int color_FFECEDF2 = 2131099820;

    public static final int color_FFEDEA = 2131099821;

    public static final int color_FFF6F7F8 = 2131099822;

    public static final int color_FFF8EC = 2131099823;

    public static final int color_FFF9E9 = 2131099824;

    public static final int color_FFFE7413 = 2131099825;

    public static final int color_FFFEF2EA = 2131099826;

    public static final int color_FFFEFD = 2131099827;

    public static final int color_FFFF391B = 2131099828;

    public static final int color_FFFFBD00 = 2131099829;

    public static final int color_FFFFC300 = 2131099830;

    public static final int color_white = 2131099878;

    public static final int white = 2131100804;

    private color() {}
  }

  public static final class dimen {
    public static final int dp_0 = 2131165413;

    public static final int dp_1 = 2131165416;

    public static final int dp_10 = 2131165417;

    public static final int dp_100 = 2131165418;

    public static final int dp_101 = 2131165420;

    public static final int dp_102 = 2131165421;

    public static final int dp_103 = 2131165422;

    public static final int dp_104 = 2131165423;

    public static final int dp_1040 = 2131165424;

    public static final int dp_105 = 2131165426;

    public static final int dp_106 = 2131165427;

    public static final int dp_107 = 2131165428;

    public static final int dp_108 = 2131165429;

    public static final int dp_1080 = 2131165430;

    public static final int dp_109 = 2131165431;

    public static final int dp_11 = 2131165432;

    public static final int dp_110 = 2131165433;

    public static final int dp_111 = 2131165434;

    public static final int dp_112 = 2131165435;

    public static final int dp_113 = 2131165436;

    public static final int dp_114 = 2131165437;

    public static final int dp_115 = 2131165438;

    public static final int dp_116 = 2131165439;

    public static final int dp_117 = 2131165440;

    public static final int dp_118 = 2131165441;

    public static final int dp_119 = 2131165442;

    public static final int dp_12 = 2131165443;

    public static final int dp_120 = 2131165444;

    public static final int dp_121 = 2131165445;

    public static final int dp_122 = 2131165446;

    public static final int dp_123 = 2131165447;

    public static final int dp_124 = 2131165448;

    public static final int dp_125 = 2131165449;

    public static final int dp_126 = 2131165450;

    public static final int dp_127 = 2131165451;

    public static final int dp_128 = 2131165452;

    public static final int dp_129 = 2131165453;

    public static final int dp_13 = 2131165454;

    public static final int dp_130 = 2131165455;

    public static final int dp_131 = 2131165456;

    public static final int dp_132 = 2131165457;

    public static final int dp_133 = 2131165458;

    public static final int dp_134 = 2131165459;

    public static final int dp_135 = 2131165461;

    public static final int dp_136 = 2131165462;

    public static final int dp_137 = 2131165463;

    public static final int dp_138 = 2131165464;

    public static final int dp_139 = 2131165465;

    public static final int dp_14 = 2131165466;

    public static final int dp_140 = 2131165467;

    public static final int dp_141 = 2131165468;

    public static final int dp_142 = 2131165469;

    public static final int dp_143 = 2131165470;

    public static final int dp_144 = 2131165471;

    public static final int dp_145 = 2131165472;

    public static final int dp_146 = 2131165473;

    public static final int dp_147 = 2131165474;

    public static final int dp_148 = 2131165475;

    public static final int dp_149 = 2131165476;

    public static final int dp_15 = 2131165477;

    public static final int dp_150 = 2131165478;

    public static final int dp_151 = 2131165479;

    public static final int dp_152 = 2131165480;

    public static final int dp_153 = 2131165481;

    public static final int dp_154 = 2131165482;

    public static final int dp_155 = 2131165483;

    public static final int dp_156 = 2131165484;

    public static final int dp_157 = 2131165485;

    public static final int dp_158 = 2131165486;

    public static final int dp_159 = 2131165487;

    public static final int dp_16 = 2131165488;

    public static final int dp_160 = 2131165489;

    public static final int dp_161 = 2131165490;

    public static final int dp_162 = 2131165491;

    public static final int dp_163 = 2131165492;

    public static final int dp_164 = 2131165493;

    public static final int dp_165 = 2131165494;

    public static final int dp_166 = 2131165495;

    public static final int dp_167 = 2131165496;

    public static final int dp_168 = 2131165497;

    public static final int dp_169 = 2131165498;

    public static final int dp_17 = 2131165499;

    public static final int dp_170 = 2131165500;

    public static final int dp_171 = 2131165501;

    public static final int dp_172 = 2131165502;

    public static final int dp_173 = 2131165503;

    public static final int dp_174 = 2131165504;

    public static final int dp_175 = 2131165505;

    public static final int dp_176 = 2131165506;

    public static final int dp_177 = 2131165507;

    public static final int dp_178 = 2131165508;

    public static final int dp_179 = 2131165509;

    public static final int dp_18 = 2131165510;

    public static final int dp_180 = 2131165511;

    public static final int dp_181 = 2131165512;

    public static final int dp_182 = 2131165513;

    public static final int dp_183 = 2131165514;

    public static final int dp_184 = 2131165515;

    public static final int dp_185 = 2131165516;

    public static final int dp_186 = 2131165517;

    public static final int dp_187 = 2131165518;

    public static final int dp_188 = 2131165519;

    public static final int dp_189 = 2131165520;

    public static final int dp_19 = 2131165521;

    public static final int dp_190 = 2131165522;

    public static final int dp_191 = 2131165523;

    public static final int dp_192 = 2131165525;

    public static final int dp_193 = 2131165526;

    public static final int dp_194 = 2131165527;

    public static final int dp_195 = 2131165528;

    public static final int dp_196 = 2131165529;

    public static final int dp_197 = 2131165530;

    public static final int dp_198 = 2131165531;

    public static final int dp_199 = 2131165532;

    public static final int dp_2 = 2131165534;

    public static final int dp_20 = 2131165535;

    public static final int dp_200 = 2131165536;

    public static final int dp_201 = 2131165537;

    public static final int dp_202 = 2131165538;

    public static final int dp_203 = 2131165539;

    public static final int dp_204 = 2131165540;

    public static final int dp_205 = 2131165541;

    public static final int dp_206 = 2131165542;

    public static final int dp_207 = 2131165543;

    public static final int dp_208 = 2131165544;

    public static final int dp_209 = 2131165545;

    public static final int dp_21 = 2131165546;

    public static final int dp_210 = 2131165547;

    public static final int dp_211 = 2131165548;

    public static final int dp_212 = 2131165549;

    public static final int dp_213 = 2131165550;

    public static final int dp_214 = 2131165551;

    public static final int dp_215 = 2131165552;

    public static final int dp_216 = 2131165553;

    public static final int dp_217 = 2131165554;

    public static final int dp_218 = 2131165555;

    public static final int dp_219 = 2131165556;

    public static final int dp_22 = 2131165557;

    public static final int dp_220 = 2131165558;

    public static final int dp_221 = 2131165559;

    public static final int dp_222 = 2131165560;

    public static final int dp_223 = 2131165561;

    public static final int dp_224 = 2131165562;

    public static final int dp_225 = 2131165563;

    public static final int dp_226 = 2131165564;

    public static final int dp_227 = 2131165565;

    public static final int dp_228 = 2131165566;

    public static final int dp_229 = 2131165567;

    public static final int dp_23 = 2131165568;

    public static final int dp_230 = 2131165569;

    public static final int dp_231 = 2131165570;

    public static final int dp_232 = 2131165571;

    public static final int dp_233 = 2131165572;

    public static final int dp_234 = 2131165573;

    public static final int dp_235 = 2131165574;

    public static final int dp_236 = 2131165575;

    public static final int dp_237 = 2131165576;

    public static final int dp_238 = 2131165577;

    public static final int dp_239 = 2131165578;

    public static final int dp_24 = 2131165579;

    public static final int dp_240 = 2131165580;

    public static final int dp_241 = 2131165581;

    public static final int dp_242 = 2131165582;

    public static final int dp_243 = 2131165583;

    public static final int dp_244 = 2131165584;

    public static final int dp_245 = 2131165585;

    public static final int dp_246 = 2131165586;

    public static final int dp_247 = 2131165587;

    public static final int dp_248 = 2131165588;

    public static final int dp_249 = 2131165589;

    public static final int dp_25 = 2131165590;

    public static final int dp_250 = 2131165591;

    public static final int dp_251 = 2131165592;

    public static final int dp_252 = 2131165593;

    public static final int dp_253 = 2131165594;

    public static final int dp_254 = 2131165595;

    public static final int dp_255 = 2131165596;

    public static final int dp_256 = 2131165597;

    public static final int dp_257 = 2131165598;

    public static final int dp_258 = 2131165599;

    public static final int dp_259 = 2131165600;

    public static final int dp_26 = 2131165601;

    public static final int dp_260 = 2131165602;

    public static final int dp_261 = 2131165603;

    public static final int dp_262 = 2131165604;

    public static final int dp_263 = 2131165605;

    public static final int dp_264 = 2131165606;

    public static final int dp_265 = 2131165607;

    public static final int dp_266 = 2131165608;

    public static final int dp_267 = 2131165609;

    public static final int dp_268 = 2131165610;

    public static final int dp_269 = 2131165611;

    public static final int dp_27 = 2131165612;

    public static final int dp_270 = 2131165613;

    public static final int dp_271 = 2131165614;

    public static final int dp_272 = 2131165615;

    public static final int dp_273 = 2131165616;

    public static final int dp_274 = 2131165617;

    public static final int dp_275 = 2131165618;

    public static final int dp_276 = 2131165619;

    public static final int dp_277 = 2131165620;

    public static final int dp_278 = 2131165621;

    public static final int dp_279 = 2131165622;

    public static final int dp_28 = 2131165623;

    public static final int dp_280 = 2131165624;

    public static final int dp_281 = 2131165625;

    public static final int dp_282 = 2131165626;

    public static final int dp_283 = 2131165627;

    public static final int dp_284 = 2131165628;

    public static final int dp_285 = 2131165629;

    public static final int dp_286 = 2131165630;

    public static final int dp_287 = 2131165631;

    public static final int dp_288 = 2131165632;

    public static final int dp_289 = 2131165633;

    public static final int dp_29 = 2131165634;

    public static final int dp_290 = 2131165635;

    public static final int dp_291 = 2131165636;

    public static final int dp_292 = 2131165637;

    public static final int dp_293 = 2131165638;

    public static final int dp_294 = 2131165639;

    public static final int dp_295 = 2131165640;

    public static final int dp_296 = 2131165641;

    public static final int dp_297 = 2131165642;

    public static final int dp_298 = 2131165643;

    public static final int dp_299 = 2131165644;

    public static final int dp_3 = 2131165646;

    public static final int dp_30 = 2131165647;

    public static final int dp_300 = 2131165648;

    public static final int dp_301 = 2131165649;

    public static final int dp_302 = 2131165650;

    public static final int dp_303 = 2131165651;

    public static final int dp_304 = 2131165652;

    public static final int dp_305 = 2131165653;

    public static final int dp_306 = 2131165654;

    public static final int dp_307 = 2131165655;

    public static final int dp_308 = 2131165656;

    public static final int dp_309 = 2131165657;

    public static final int dp_31 = 2131165658;

    public static final int dp_310 = 2131165659;

    public static final int dp_311 = 2131165660;

    public static final int dp_312 = 2131165661;

    public static final int dp_313 = 2131165662;

    public static final int dp_314 = 2131165663;

    public static final int dp_315 = 2131165664;

    public static final int dp_316 = 2131165665;

    public static final int dp_317 = 2131165666;

    public static final int dp_318 = 2131165667;

    public static final int dp_319 = 2131165668;

    public static final int dp_32 = 2131165669;

    public static final int dp_320 = 2131165670;

    public static final int dp_321 = 2131165671;

    public static final int dp_322 = 2131165672;

    public static final int dp_323 = 2131165673;

    public static final int dp_324 = 2131165674;

    public static final int dp_325 = 2131165675;

    public static final int dp_326 = 2131165676;

    public static final int dp_327 = 2131165677;

    public static final int dp_328 = 2131165678;

    public static final int dp_329 = 2131165679;

    public static final int dp_33 = 2131165680;

    public static final int dp_330 = 2131165681;

    public static final int dp_331 = 2131165682;

    public static final int dp_332 = 2131165683;

    public static final int dp_333 = 2131165684;

    public static final int dp_334 = 2131165685;

    public static final int dp_335 = 2131165686;

    public static final int dp_336 = 2131165687;

    public static final int dp_337 = 2131165688;

    public static final int dp_338 = 2131165689;

    public static final int dp_339 = 2131165690;

    public static final int dp_34 = 2131165691;

    public static final int dp_340 = 2131165692;

    public static final int dp_341 = 2131165693;

    public static final int dp_342 = 2131165694;

    public static final int dp_343 = 2131165695;

    public static final int dp_344 = 2131165696;

    public static final int dp_345 = 2131165697;

    public static final int dp_346 = 2131165698;

    public static final int dp_347 = 2131165699;

    public static final int dp_348 = 2131165700;

    public static final int dp_349 = 2131165701;

    public static final int dp_35 = 2131165702;

    public static final int dp_350 = 2131165703;

    public static final int dp_351 = 2131165704;

    public static final int dp_352 = 2131165705;

    public static final int dp_353 = 2131165706;

    public static final int dp_354 = 2131165707;

    public static final int dp_355 = 2131165708;

    public static final int dp_356 = 2131165709;

    public static final int dp_357 = 2131165710;

    public static final int dp_358 = 2131165711;

    public static final int dp_359 = 2131165712;

    public static final int dp_36 = 2131165713;

    public static final int dp_360 = 2131165714;

    public static final int dp_361 = 2131165715;

    public static final int dp_362 = 2131165716;

    public static final int dp_363 = 2131165717;

    public static final int dp_364 = 2131165718;

    public static final int dp_365 = 2131165719;

    public static final int dp_366 = 2131165720;

    public static final int dp_367 = 2131165721;

    public static final int dp_368 = 2131165722;

    public static final int dp_369 = 2131165723;

    public static final int dp_37 = 2131165724;

    public static final int dp_370 = 2131165725;

    public static final int dp_371 = 2131165726;

    public static final int dp_372 = 2131165727;

    public static final int dp_373 = 2131165728;

    public static final int dp_374 = 2131165729;

    public static final int dp_375 = 2131165730;

    public static final int dp_376 = 2131165731;

    public static final int dp_377 = 2131165732;

    public static final int dp_378 = 2131165733;

    public static final int dp_379 = 2131165734;

    public static final int dp_38 = 2131165735;

    public static final int dp_380 = 2131165736;

    public static final int dp_381 = 2131165737;

    public static final int dp_382 = 2131165738;

    public static final int dp_383 = 2131165739;

    public static final int dp_384 = 2131165740;

    public static final int dp_385 = 2131165741;

    public static final int dp_386 = 2131165742;

    public static final int dp_387 = 2131165743;

    public static final int dp_388 = 2131165744;

    public static final int dp_389 = 2131165745;

    public static final int dp_39 = 2131165746;

    public static final int dp_390 = 2131165747;

    public static final int dp_391 = 2131165748;

    public static final int dp_392 = 2131165749;

    public static final int dp_393 = 2131165750;

    public static final int dp_394 = 2131165751;

    public static final int dp_395 = 2131165752;

    public static final int dp_396 = 2131165753;

    public static final int dp_397 = 2131165754;

    public static final int dp_398 = 2131165755;

    public static final int dp_399 = 2131165756;

    public static final int dp_4 = 2131165758;

    public static final int dp_40 = 2131165759;

    public static final int dp_400 = 2131165760;

    public static final int dp_401 = 2131165761;

    public static final int dp_402 = 2131165762;

    public static final int dp_403 = 2131165763;

    public static final int dp_404 = 2131165764;

    public static final int dp_405 = 2131165765;

    public static final int dp_406 = 2131165766;

    public static final int dp_407 = 2131165767;

    public static final int dp_408 = 2131165768;

    public static final int dp_409 = 2131165769;

    public static final int dp_41 = 2131165770;

    public static final int dp_410 = 2131165771;

    public static final int dp_411 = 2131165772;

    public static final int dp_412 = 2131165773;

    public static final int dp_413 = 2131165774;

    public static final int dp_414 = 2131165775;

    public static final int dp_415 = 2131165776;

    public static final int dp_416 = 2131165777;

    public static final int dp_417 = 2131165778;

    public static final int dp_418 = 2131165779;

    public static final int dp_419 = 2131165780;

    public static final int dp_42 = 2131165781;

    public static final int dp_420 = 2131165782;

    public static final int dp_421 = 2131165783;

    public static final int dp_422 = 2131165784;

    public static final int dp_423 = 2131165785;

    public static final int dp_424 = 2131165786;

    public static final int dp_425 = 2131165787;

    public static final int dp_426 = 2131165788;

    public static final int dp_427 = 2131165789;

    public static final int dp_428 = 2131165790;

    public static final int dp_429 = 2131165791;

    public static final int dp_43 = 2131165792;

    public static final int dp_430 = 2131165793;

    public static final int dp_431 = 2131165794;

    public static final int dp_432 = 2131165795;

    public static final int dp_433 = 2131165796;

    public static final int dp_434 = 2131165797;

    public static final int dp_435 = 2131165798;

    public static final int dp_436 = 2131165799;

    public static final int dp_437 = 2131165800;

    public static final int dp_438 = 2131165801;

    public static final int dp_439 = 2131165802;

    public static final int dp_44 = 2131165803;

    public static final int dp_440 = 2131165804;

    public static final int dp_441 = 2131165805;

    public static final int dp_442 = 2131165806;

    public static final int dp_443 = 2131165807;

    public static final int dp_444 = 2131165808;

    public static final int dp_445 = 2131165809;

    public static final int dp_446 = 2131165810;

    public static final int dp_447 = 2131165811;

    public static final int dp_448 = 2131165812;

    public static final int dp_449 = 2131165813;

    public static final int dp_45 = 2131165814;

    public static final int dp_450 = 2131165815;

    public static final int dp_451 = 2131165816;

    public static final int dp_452 = 2131165817;

    public static final int dp_453 = 2131165818;

    public static final int dp_454 = 2131165819;

    public static final int dp_455 = 2131165820;

    public static final int dp_456 = 2131165821;

    public static final int dp_457 = 2131165822;

    public static final int dp_458 = 2131165823;

    public static final int dp_459 = 2131165824;

    public static final int dp_46 = 2131165825;

    public static final int dp_460 = 2131165826;

    public static final int dp_461 = 2131165827;

    public static final int dp_462 = 2131165828;

    public static final int dp_463 = 2131165829;

    public static final int dp_464 = 2131165830;

    public static final int dp_465 = 2131165831;

    public static final int dp_466 = 2131165832;

    public static final int dp_467 = 2131165833;

    public static final int dp_468 = 2131165834;

    public static final int dp_469 = 2131165835;

    public static final int dp_47 = 2131165836;

    public static final int dp_470 = 2131165837;

    public static final int dp_471 = 2131165838;

    public static final int dp_472 = 2131165839;

    public static final int dp_473 = 2131165840;

    public static final int dp_474 = 2131165841;

    public static final int dp_475 = 2131165842;

    public static final int dp_476 = 2131165843;

    public static final int dp_477 = 2131165844;

    public static final int dp_478 = 2131165845;

    public static final int dp_479 = 2131165846;

    public static final int dp_48 = 2131165847;

    public static final int dp_480 = 2131165848;

    public static final int dp_481 = 2131165849;

    public static final int dp_482 = 2131165850;

    public static final int dp_483 = 2131165851;

    public static final int dp_484 = 2131165852;

    public static final int dp_485 = 2131165853;

    public static final int dp_486 = 2131165854;

    public static final int dp_487 = 2131165855;

    public static final int dp_488 = 2131165856;

    public static final int dp_489 = 2131165857;

    public static final int dp_49 = 2131165858;

    public static final int dp_490 = 2131165859;

    public static final int dp_491 = 2131165860;

    public static final int dp_492 = 2131165861;

    public static final int dp_493 = 2131165862;

    public static final int dp_494 = 2131165863;

    public static final int dp_495 = 2131165864;

    public static final int dp_496 = 2131165865;

    public static final int dp_497 = 2131165866;

    public static final int dp_498 = 2131165867;

    public static final int dp_499 = 2131165868;

    public static final int dp_5 = 2131165870;

    public static final int dp_50 = 2131165871;

    public static final int dp_500 = 2131165872;

    public static final int dp_501 = 2131165873;

    public static final int dp_502 = 2131165874;

    public static final int dp_503 = 2131165875;

    public static final int dp_504 = 2131165876;

    public static final int dp_505 = 2131165877;

    public static final int dp_506 = 2131165878;

    public static final int dp_507 = 2131165879;

    public static final int dp_508 = 2131165880;

    public static final int dp_509 = 2131165881;

    public static final int dp_51 = 2131165882;

    public static final int dp_510 = 2131165883;

    public static final int dp_511 = 2131165884;

    public static final int dp_512 = 2131165885;

    public static final int dp_513 = 2131165886;

    public static final int dp_514 = 2131165887;

    public static final int dp_515 = 2131165888;

    public static final int dp_516 = 2131165889;

    public static final int dp_517 = 2131165890;

    public static final int dp_518 = 2131165891;

    public static final int dp_519 = 2131165892;

    public static final int dp_52 = 2131165893;

    public static final int dp_520 = 2131165894;

    public static final int dp_521 = 2131165895;

    public static final int dp_522 = 2131165896;

    public static final int dp_523 = 2131165897;

    public static final int dp_524 = 2131165898;

    public static final int dp_525 = 2131165899;

    public static final int dp_526 = 2131165900;

    public static final int dp_527 = 2131165901;

    public static final int dp_528 = 2131165902;

    public static final int dp_529 = 2131165903;

    public static final int dp_53 = 2131165904;

    public static final int dp_530 = 2131165905;

    public static final int dp_531 = 2131165906;

    public static final int dp_532 = 2131165907;

    public static final int dp_533 = 2131165908;

    public static final int dp_534 = 2131165909;

    public static final int dp_535 = 2131165910;

    public static final int dp_536 = 2131165911;

    public static final int dp_537 = 2131165912;

    public static final int dp_538 = 2131165913;

    public static final int dp_539 = 2131165914;

    public static final int dp_54 = 2131165915;

    public static final int dp_540 = 2131165916;

    public static final int dp_541 = 2131165917;

    public static final int dp_542 = 2131165918;

    public static final int dp_543 = 2131165919;

    public static final int dp_544 = 2131165920;

    public static final int dp_545 = 2131165921;

    public static final int dp_546 = 2131165922;

    public static final int dp_547 = 2131165923;

    public static final int dp_548 = 2131165924;

    public static final int dp_549 = 2131165925;

    public static final int dp_55 = 2131165926;

    public static final int dp_550 = 2131165927;

    public static final int dp_551 = 2131165928;

    public static final int dp_552 = 2131165929;

    public static final int dp_553 = 2131165930;

    public static final int dp_554 = 2131165931;

    public static final int dp_555 = 2131165932;

    public static final int dp_556 = 2131165933;

    public static final int dp_557 = 2131165934;

    public static final int dp_558 = 2131165935;

    public static final int dp_559 = 2131165936;

    public static final int dp_56 = 2131165937;

    public static final int dp_560 = 2131165938;

    public static final int dp_561 = 2131165939;

    public static final int dp_562 = 2131165940;

    public static final int dp_563 = 2131165941;

    public static final int dp_564 = 2131165942;

    public static final int dp_565 = 2131165943;

    public static final int dp_566 = 2131165944;

    public static final int dp_567 = 2131165945;

    public static final int dp_568 = 2131165946;

    public static final int dp_569 = 2131165947;

    public static final int dp_57 = 2131165948;

    public static final int dp_570 = 2131165949;

    public static final int dp_571 = 2131165950;

    public static final int dp_572 = 2131165951;

    public static final int dp_573 = 2131165952;

    public static final int dp_574 = 2131165953;

    public static final int dp_575 = 2131165954;

    public static final int dp_576 = 2131165955;

    public static final int dp_577 = 2131165956;

    public static final int dp_578 = 2131165957;

    public static final int dp_579 = 2131165958;

    public static final int dp_58 = 2131165959;

    public static final int dp_580 = 2131165960;

    public static final int dp_581 = 2131165961;

    public static final int dp_582 = 2131165962;

    public static final int dp_583 = 2131165963;

    public static final int dp_584 = 2131165964;

    public static final int dp_585 = 2131165965;

    public static final int dp_586 = 2131165966;

    public static final int dp_587 = 2131165967;

    public static final int dp_588 = 2131165968;

    public static final int dp_589 = 2131165969;

    public static final int dp_59 = 2131165970;

    public static final int dp_590 = 2131165971;

    public static final int dp_591 = 2131165972;

    public static final int dp_592 = 2131165973;

    public static final int dp_593 = 2131165974;

    public static final int dp_594 = 2131165975;

    public static final int dp_595 = 2131165976;

    public static final int dp_596 = 2131165977;

    public static final int dp_597 = 2131165978;

    public static final int dp_598 = 2131165979;

    public static final int dp_599 = 2131165980;

    public static final int dp_6 = 2131165981;

    public static final int dp_60 = 2131165982;

    public static final int dp_600 = 2131165983;

    public static final int dp_601 = 2131165984;

    public static final int dp_602 = 2131165985;

    public static final int dp_603 = 2131165986;

    public static final int dp_604 = 2131165987;

    public static final int dp_605 = 2131165988;

    public static final int dp_606 = 2131165989;

    public static final int dp_607 = 2131165990;

    public static final int dp_608 = 2131165991;

    public static final int dp_609 = 2131165992;

    public static final int dp_61 = 2131165993;

    public static final int dp_610 = 2131165994;

    public static final int dp_611 = 2131165995;

    public static final int dp_612 = 2131165996;

    public static final int dp_613 = 2131165997;

    public static final int dp_614 = 2131165998;

    public static final int dp_615 = 2131165999;

    public static final int dp_616 = 2131166000;

    public static final int dp_617 = 2131166001;

    public static final int dp_618 = 2131166002;

    public static final int dp_619 = 2131166003;

    public static final int dp_62 = 2131166004;

    public static final int dp_620 = 2131166005;

    public static final int dp_621 = 2131166006;

    public static final int dp_622 = 2131166007;

    public static final int dp_623 = 2131166008;

    public static final int dp_624 = 2131166009;

    public static final int dp_625 = 2131166010;

    public static final int dp_626 = 2131166011;

    public static final int dp_627 = 2131166012;

    public static final int dp_628 = 2131166013;

    public static final int dp_629 = 2131166014;

    public static final int dp_63 = 2131166015;

    public static final int dp_630 = 2131166016;

    public static final int dp_631 = 2131166017;

    public static final int dp_632 = 2131166018;

    public static final int dp_633 = 2131166019;

    public static final int dp_634 = 2131166020;

    public static final int dp_635 = 2131166021;

    public static final int dp_636 = 2131166022;

    public static final int dp_637 = 2131166023;

    public static final int dp_638 = 2131166024;

    public static final int dp_639 = 2131166025;

    public static final int dp_64 = 2131166026;

    public static final int dp_640 = 2131166027;

    public static final int dp_641 = 2131166028;

    public static final int dp_642 = 2131166029;

    public static final int dp_643 = 2131166030;

    public static final int dp_644 = 2131166031;

    public static final int dp_645 = 2131166032;

    public static final int dp_646 = 2131166033;

    public static final int dp_647 = 2131166034;

    public static final int dp_648 = 2131166035;

    public static final int dp_649 = 2131166036;

    public static final int dp_65 = 2131166037;

    public static final int dp_650 = 2131166038;

    public static final int dp_651 = 2131166039;

    public static final int dp_652 = 2131166040;

    public static final int dp_653 = 2131166041;

    public static final int dp_654 = 2131166042;

    public static final int dp_655 = 2131166043;

    public static final int dp_656 = 2131166044;

    public static final int dp_657 = 2131166045;

    public static final int dp_658 = 2131166046;

    public static final int dp_659 = 2131166047;

    public static final int dp_66 = 2131166048;

    public static final int dp_660 = 2131166049;

    public static final int dp_661 = 2131166050;

    public static final int dp_662 = 2131166051;

    public static final int dp_663 = 2131166052;

    public static final int dp_664 = 2131166053;

    public static final int dp_665 = 2131166054;

    public static final int dp_666 = 2131166055;

    public static final int dp_667 = 2131166056;

    public static final int dp_668 = 2131166057;

    public static final int dp_669 = 2131166058;

    public static final int dp_67 = 2131166059;

    public static final int dp_670 = 2131166060;

    public static final int dp_671 = 2131166061;

    public static final int dp_672 = 2131166062;

    public static final int dp_673 = 2131166063;

    public static final int dp_674 = 2131166064;

    public static final int dp_675 = 2131166065;

    public static final int dp_676 = 2131166066;

    public static final int dp_677 = 2131166067;

    public static final int dp_678 = 2131166068;

    public static final int dp_679 = 2131166069;

    public static final int dp_68 = 2131166070;

    public static final int dp_680 = 2131166071;

    public static final int dp_681 = 2131166072;

    public static final int dp_682 = 2131166073;

    public static final int dp_683 = 2131166074;

    public static final int dp_684 = 2131166075;

    public static final int dp_685 = 2131166076;

    public static final int dp_686 = 2131166077;

    public static final int dp_687 = 2131166078;

    public static final int dp_688 = 2131166079;

    public static final int dp_689 = 2131166080;

    public static final int dp_69 = 2131166081;

    public static final int dp_690 = 2131166082;

    public static final int dp_691 = 2131166083;

    public static final int dp_692 = 2131166084;

    public static final int dp_693 = 2131166085;

    public static final int dp_694 = 2131166086;

    public static final int dp_695 = 2131166087;

    public static final int dp_696 = 2131166088;

    public static final int dp_697 = 2131166089;

    public static final int dp_698 = 2131166090;

    public static final int dp_699 = 2131166091;

    public static final int dp_7 = 2131166092;

    public static final int dp_70 = 2131166093;

    public static final int dp_700 = 2131166094;

    public static final int dp_71 = 2131166104;

    public static final int dp_72 = 2131166115;

    public static final int dp_73 = 2131166126;

    public static final int dp_74 = 2131166137;

    public static final int dp_75 = 2131166148;

    public static final int dp_76 = 2131166159;

    public static final int dp_760 = 2131166160;

    public static final int dp_77 = 2131166170;

    public static final int dp_78 = 2131166181;

    public static final int dp_79 = 2131166192;

    public static final int dp_8 = 2131166204;

    public static final int dp_80 = 2131166205;

    public static final int dp_81 = 2131166216;

    public static final int dp_82 = 2131166227;

    public static final int dp_83 = 2131166238;

    public static final int dp_84 = 2131166249;

    public static final int dp_85 = 2131166260;

    public static final int dp_86 = 2131166271;

    public static final int dp_87 = 2131166282;

    public static final int dp_88 = 2131166293;

    public static final int dp_89 = 2131166304;

    public static final int dp_9 = 2131166315;

    public static final int dp_90 = 2131166316;

    public static final int dp_91 = 2131166327;

    public static final int dp_92 = 2131166338;

    public static final int dp_93 = 2131166349;

    public static final int dp_94 = 2131166360;

    public static final int dp_95 = 2131166371;

    public static final int dp_96 = 2131166382;

    public static final int dp_97 = 2131166393;

    public static final int dp_98 = 2131166404;

    public static final int dp_99 = 2131166415;

    public static final int dp_half_1 = 2131166426;

    public static final int dp_minus_1 = 2131166440;

    public static final int dp_minus_10 = 2131166441;

    public static final int dp_minus_11 = 2131166442;

    public static final int dp_minus_12 = 2131166443;

    public static final int dp_minus_13 = 2131166444;

    public static final int dp_minus_14 = 2131166445;

    public static final int dp_minus_15 = 2131166446;

    public static final int dp_minus_16 = 2131166447;

    public static final int dp_minus_17 = 2131166448;

    public static final int dp_minus_18 = 2131166449;

    public static final int dp_minus_19 = 2131166450;

    public static final int dp_minus_2 = 2131166451;

    public static final int dp_minus_20 = 2131166452;

    public static final int dp_minus_3 = 2131166453;

    public static final int dp_minus_4 = 2131166454;

    public static final int dp_minus_5 = 2131166455;

    public static final int dp_minus_6 = 2131166456;

    public static final int dp_minus_7 = 2131166457;

    public static final int dp_minus_8 = 2131166458;

    public static final int dp_minus_9 = 2131166459;

    public static final int sp_10 = 2131167210;

    public static final int sp_100 = 2131167211;

    public static final int sp_11 = 2131167212;

    public static final int sp_12 = 2131167213;

    public static final int sp_13 = 2131167214;

    public static final int sp_14 = 2131167215;

    public static final int sp_15 = 2131167216;

    public static final int sp_16 = 2131167217;

    public static final int sp_17 = 2131167218;

    public static final int sp_18 = 2131167219;

    public static final int sp_19 = 2131167220;

    public static final int sp_20 = 2131167221;

    public static final int sp_21 = 2131167222;

    public static final int sp_22 = 2131167223;

    public static final int sp_23 = 2131167224;

    public static final int sp_24 = 2131167225;

    public static final int sp_25 = 2131167226;

    public static final int sp_26 = 2131167227;

    public static final int sp_27 = 2131167228;

    public static final int sp_28 = 2131167229;

    public static final int sp_29 = 2131167230;

    public static final int sp_30 = 2131167231;

    public static final int sp_31 = 2131167232;

    public static final int sp_32 = 2131167233;

    public static final int sp_33 = 2131167234;

    public static final int sp_34 = 2131167235;

    public static final int sp_35 = 2131167236;

    public static final int sp_36 = 2131167237;

    public static final int sp_37 = 2131167238;

    public static final int sp_38 = 2131167239;

    public static final int sp_39 = 2131167240;

    public static final int sp_40 = 2131167241;

    public static final int sp_41 = 2131167242;

    public static final int sp_42 = 2131167243;

    public static final int sp_43 = 2131167244;

    public static final int sp_44 = 2131167245;

    public static final int sp_45 = 2131167246;

    public static final int sp_46 = 2131167247;

    public static final int sp_47 = 2131167248;

    public static final int sp_48 = 2131167249;

    public static final int sp_49 = 2131167250;

    public static final int sp_5 = 2131167251;

    public static final int sp_50 = 2131167252;

    public static final int sp_51 = 2131167253;

    public static final int sp_52 = 2131167254;

    public static final int sp_53 = 2131167255;

    public static final int sp_54 = 2131167256;

    public static final int sp_55 = 2131167257;

    public static final int sp_56 = 2131167258;

    public static final int sp_57 = 2131167259;

    public static final int sp_58 = 2131167260;

    public static final int sp_59 = 2131167261;

    public static final int sp_6 = 2131167262;

    public static final int sp_60 = 2131167263;

    public static final int sp_61 = 2131167264;

    public static final int sp_62 = 2131167265;

    public static final int sp_63 = 2131167266;

    public static final int sp_64 = 2131167267;

    public static final int sp_65 = 2131167268;

    public static final int sp_66 = 2131167269;

    public static final int sp_67 = 2131167270;

    public static final int sp_68 = 2131167271;

    public static final int sp_69 = 2131167272;

    public static final int sp_7 = 2131167273;

    public static final int sp_70 = 2131167274;

    public static final int sp_71 = 2131167275;

    public static final int sp_72 = 2131167276;

    public static final int sp_73 = 2131167277;

    public static final int sp_74 = 2131167278;

    public static final int sp_75 = 2131167279;

    public static final int sp_76 = 2131167280;

    public static final int sp_77 = 2131167281;

    public static final int sp_78 = 2131167282;

    public static final int sp_79 = 2131167283;

    public static final int sp_8 = 2131167284;

    public static final int sp_80 = 2131167285;

    public static final int sp_81 = 2131167286;

    public static final int sp_82 = 2131167287;

    public static final int sp_83 = 2131167288;

    public static final int sp_84 = 2131167289;

    public static final int sp_85 = 2131167290;

    public static final int sp_86 = 2131167291;

    public static final int sp_87 = 2131167292;

    public static final int sp_88 = 2131167293;

    public static final int sp_89 = 2131167294;

    public static final int sp_9 = 2131167295;

    public static final int sp_90 = 2131167296;

    public static final int sp_91 = 2131167297;

    public static final int sp_92 = 2131167298;

    public static final int sp_93 = 2131167299;

    public static final int sp_94 = 2131167300;

    public static final int sp_95 = 2131167301;

    public static final int sp_96 = 2131167302;

    public static final int sp_97 = 2131167303;

    public static final int sp_98 = 2131167304;

    public static final int sp_99 = 2131167305;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_marker_vehicle_infowindow = 2131230907;

    public static final int bubble_bg = 2131230988;

    public static final int check_state_loading_progress = 2131230990;

    public static final int gradient_progress_bar_white = 2131231157;

    public static final int guide_border = 2131231161;

    public static final int level_list_delay_icon = 2131231226;

    public static final int progress_spinner = 2131231470;

    public static final int progress_spinner_680 = 2131231471;

    public static final int selector_down_img = 2131231517;

    public static final int selector_left_img = 2131231521;

    public static final int selector_right_img = 2131231527;

    public static final int selector_up_img = 2131231550;

    public static final int shape_bg_back_stoke = 2131231601;

    public static final int shape_bg_power_stoke = 2131231603;

    public static final int shape_bg_power_stoke_able = 2131231604;

    public static final int shape_bottom_dialog_bg = 2131231605;

    public static final int shape_button_cancel24_bg = 2131231606;

    public static final int shape_button_cancel_bg = 2131231607;

    public static final int shape_button_confirm24_bg = 2131231608;

    public static final int shape_button_confirm_bg = 2131231609;

    public static final int shape_button_confirm_unclick_bg = 2131231610;

    public static final int shape_button_start_bg = 2131231611;

    public static final int shape_cabinet_pop_toast = 2131231612;

    public static final int shape_cage_control_bg = 2131231613;

    public static final int shape_cage_control_check_bg = 2131231614;

    public static final int shape_cage_control_open_bg = 2131231615;

    public static final int shape_map_navi_dialog = 2131231616;

    public static final int shape_md_bg = 2131231618;

    public static final int shape_monitot_video_retry_bg = 2131231619;

    public static final int shape_open_roof_side_door_view_item_bg = 2131231621;

    public static final int shape_park_container_bg = 2131231623;

    public static final int shape_park_name_bg = 2131231624;

    public static final int shape_power_status_bg = 2131231625;

    public static final int shape_power_text_c8c9d5_bg = 2131231626;

    public static final int shape_power_text_eef3ff_bg = 2131231627;

    public static final int shape_power_text_f2fbf3_bg = 2131231628;

    public static final int shape_power_text_fff8ec_bg = 2131231629;

    public static final int shape_switch_vehicle_bg = 2131231759;

    public static final int shape_switch_vehicle_close_bg = 2131231760;

    public static final int shape_switch_vehicle_fail = 2131231761;

    public static final int shape_switch_vehicle_init = 2131231762;

    public static final int shape_switch_vehicle_open_bg = 2131231763;

    public static final int shape_switch_vehicle_success = 2131231764;

    public static final int shape_task_button_bg = 2131231765;

    public static final int shape_task_status_2fc41e_bg = 2131231766;

    public static final int shape_task_status_596fff_bg = 2131231767;

    public static final int shape_task_status_b7b7c5_bg = 2131231768;

    public static final int shape_task_status_f4b100_bg = 2131231769;

    public static final int shape_task_status_ff6d24_bg = 2131231770;

    public static final int shape_text_door_tip_bg = 2131231771;

    public static final int shape_vehicle_all_detail_bg = 2131231772;

    public static final int shape_vehicle_detail_bg = 2131231773;

    public static final int shape_vehicle_status_icon_0 = 2131231774;

    public static final int shape_vehicle_status_icon_1 = 2131231775;

    public static final int shape_vehicle_status_icon_3_7 = 2131231776;

    public static final int shape_vehicle_status_icon_4 = 2131231777;

    public static final int shape_vehicle_status_icon_5 = 2131231778;

    private drawable() {}
  }

  public static final class id {
    public static final int adb_guide_change = 2131296354;

    public static final int adb_guide_close = 2131296355;

    public static final int adb_guide_error_container = 2131296356;

    public static final int adb_guide_error_text = 2131296357;

    public static final int adb_hint_msg = 2131296358;

    public static final int adb_web_container = 2131296359;

    public static final int amap_rl = 2131296376;

    public static final int amp_root_layout = 2131296377;

    public static final int ard_power_type = 2131296389;

    public static final int ard_press_back = 2131296390;

    public static final int ard_press_exit = 2131296391;

    public static final int ard_press_go = 2131296392;

    public static final int ard_press_left = 2131296393;

    public static final int ard_press_right = 2131296394;

    public static final int arrive_time_tv = 2131296395;

    public static final int ask_back = 2131296401;

    public static final int avd_close = 2131296409;

    public static final int avd_loading_show = 2131296410;

    public static final int avd_mapview = 2131296411;

    public static final int avd_position = 2131296412;

    public static final int avd_root = 2131296413;

    public static final int avd_topbar = 2131296414;

    public static final int back_battery_iv = 2131296416;

    public static final int back_battery_power_tv = 2131296417;

    public static final int baidu_rl = 2131296420;

    public static final int behind_ll = 2131296440;

    public static final int ble_md_rl = 2131296444;

    public static final int battery_back_icon = 2131296432;

    public static final int battery_back_tv = 2131296433;

    public static final int battery_front_icon = 2131296434;

    public static final int battery_front_iv = 2131296435;

    public static final int battery_front_tv = 2131296436;

    public static final int btn_back = 2131296459;

    public static final int btn_cellular_test_back = 2131296467;

    public static final int btn_cellular_test_connect = 2131296468;

    public static final int btn_cellular_test_disconnect = 2131296469;

    public static final int btn_cellular_test_front = 2131296470;

    public static final int btn_cellular_test_left = 2131296471;

    public static final int btn_cellular_test_power_mode = 2131296472;

    public static final int btn_cellular_test_right = 2131296473;

    public static final int btn_close = 2131296475;

    public static final int btn_open_battery = 2131296486;

    public static final int btn_start = 2131296495;

    public static final int cabinet_name_tv = 2131296527;

    public static final int cabinet_show_rl = 2131296528;

    public static final int cancel_btn = 2131296533;

    public static final int cancel_ll = 2131296536;

    public static final int cancel_rl = 2131296540;

    public static final int check_background_rl = 2131296572;

    public static final int check_fail_ll = 2131296576;

    public static final int check_init_ll = 2131296577;

    public static final int check_name = 2131296578;

    public static final int check_success_ll = 2131296579;

    public static final int clView = 2131296602;

    public static final int click_press_switch_rl = 2131296606;

    public static final int control_battery_ll = 2131296629;

    public static final int control_door_iv = 2131296630;

    public static final int control_door_ll = 2131296631;

    public static final int control_door_tv = 2131296632;

    public static final int control_light_ll = 2131296633;

    public static final int control_mode_ll = 2131296634;

    public static final int control_mode_tv = 2131296635;

    public static final int control_remote_ll = 2131296636;

    public static final int control_rl = 2131296637;

    public static final int cpi = 2131296652;

    public static final int dcr_loading = 2131296691;

    public static final int delayms_icon = 2131296701;

    public static final int delayms_rl = 2131296702;

    public static final int delayms_tv = 2131296703;

    public static final int distance_tv = 2131296722;

    public static final int dll_content = 2131296731;

    public static final int dll_count_down = 2131296732;

    public static final int dll_title = 2131296733;

    public static final int dual_battery_ll = 2131296747;

    public static final int front_battery_power_tv = 2131296965;

    public static final int front_ll = 2131296966;

    public static final int goto_map_rl = 2131296978;

    public static final int hint_ad_light = 2131297001;

    public static final int hint_ad_text = 2131297002;

    public static final int hint_model_light = 2131297003;

    public static final int hint_model_text = 2131297004;

    public static final int img_mark = 2131297060;

    public static final int interact_ll = 2131297072;

    public static final int iv_aeb_on = 2131297092;

    public static final int iv_cage_close = 2131297109;

    public static final int iv_close = 2131297119;

    public static final int iv_vehicle_battery_status_dual_body1 = 2131297231;

    public static final int iv_vehicle_battery_status_dual_body2 = 2131297232;

    public static final int iv_vehicle_battery_status_single_pin = 2131297233;

    public static final int iv_vehicle_list_item_vehicle = 2131297234;

    public static final int iv_vehicle_list_item_wifi_status = 2131297235;

    public static final int lbc__hingt_text = 2131297281;

    public static final int lbc_hint_image = 2131297282;

    public static final int lbc_progress_bar = 2131297283;

    public static final int line_view = 2131297297;

    public static final int ll_aeb = 2131297325;

    public static final int ll_cage_close = 2131297354;

    public static final int ll_cage_open = 2131297355;

    public static final int ll_cage_stop = 2131297356;

    public static final int ll_confirm = 2131297374;

    public static final int ll_guide_change = 2131297433;

    public static final int ll_no_data = 2131297472;

    public static final int ll_open_roof = 2131297476;

    public static final int ll_vehicle_battery_status_single_body = 2131297587;

    public static final int ll_vehicle_list_item_distance = 2131297588;

    public static final int ll_vehicle_list_item_foreground_cover = 2131297589;

    public static final int ll_vehicle_list_item_vin_code = 2131297590;

    public static final int ll_vehicle_list_item_wifi_status = 2131297591;

    public static final int load_fail_view_ll = 2131297606;

    public static final int loading_img = 2131297609;

    public static final int loading_tv = 2131297610;

    public static final int loading_view_fl = 2131297611;

    public static final int lvli_root = 2131297619;

    public static final int monitor_exit_img = 2131297703;

    public static final int monitor_ll = 2131297704;

    public static final int monitor_speed_tv = 2131297705;

    public static final int monitor_video_retry_tv = 2131297706;

    public static final int monitor_vin_tv = 2131297707;

    public static final int net_md_rl = 2131297767;

    public static final int no_front_ll = 2131297774;

    public static final int park_name_tv = 2131297829;

    public static final int plus_tv = 2131297857;

    public static final int pop_window_layout = 2131297864;

    public static final int power_loading_iv = 2131297871;

    public static final int press_switch_iv = 2131297872;

    public static final int progress_bar_vehicle_list = 2131297899;

    public static final int rcv_vehicle_list = 2131297962;

    public static final int refresh_vehicle_list = 2131297989;

    public static final int rim = 2131298008;

    public static final int show_distance_time = 2131298211;

    public static final int show_speed_ll = 2131298213;

    public static final int shutdown_vehicle_view_ll = 2131298214;

    public static final int single_battery_ll = 2131298216;

    public static final int single_battery_tv = 2131298217;

    public static final int single_battery_view = 2131298218;

    public static final int single_door_ll = 2131298219;

    public static final int single_door_rv = 2131298220;

    public static final int speed_dot_tv = 2131298237;

    public static final int speed_int_tv = 2131298238;

    public static final int standard_bottom_sheet = 2131298267;

    public static final int sub_title = 2131298289;

    public static final int sure_btn = 2131298292;

    public static final int surfaceViewBack = 2131298294;

    public static final int surfaceViewCenter = 2131298295;

    public static final int surfaceViewLeft = 2131298296;

    public static final int surfaceViewRight = 2131298297;

    public static final int task_address_tv = 2131298341;

    public static final int task_background_rl = 2131298342;

    public static final int task_hint_title_tv = 2131298343;

    public static final int task_record_ll = 2131298345;

    public static final int task_status_tv = 2131298346;

    public static final int temperature_ll = 2131298347;

    public static final int temperature_number_tv = 2131298348;

    public static final int tips = 2131298379;

    public static final int tips_tv = 2131298380;

    public static final int title = 2131298381;

    public static final int top_control_mode_ll = 2131298398;

    public static final int top_control_mode_tv = 2131298399;

    public static final int top_park_name_tv = 2131298400;

    public static final int top_show_speed_ll = 2131298401;

    public static final int top_speed_dot_tv = 2131298402;

    public static final int top_speed_int_tv = 2131298403;

    public static final int top_vehicle_code_tv = 2131298405;

    public static final int top_vehicle_speed_zero_tv = 2131298406;

    public static final int top_vehicle_vin_id_tv = 2131298407;

    public static final int tv_aeb_on = 2131298479;

    public static final int tv_battery_door_name = 2131298568;

    public static final int tv_cage_title = 2131298586;

    public static final int tv_cancel = 2131298592;

    public static final int tv_cellular_test_status = 2131298628;

    public static final int tv_confirm = 2131298664;

    public static final int tv_content_tips = 2131298675;

    public static final int tv_door_name = 2131298757;

    public static final int tv_door_state = 2131298758;

    public static final int tv_door_tip = 2131298759;

    public static final int tv_line1 = 2131298952;

    public static final int tv_line2 = 2131298953;

    public static final int tv_loading_title = 2131298956;

    public static final int tv_title = 2131299498;

    public static final int tv_title_tips = 2131299508;

    public static final int tv_vehicle_battery_status_dual_1 = 2131299602;

    public static final int tv_vehicle_battery_status_dual_2 = 2131299603;

    public static final int tv_vehicle_battery_status_single = 2131299604;

    public static final int tv_vehicle_list_item_address = 2131299605;

    public static final int tv_vehicle_list_item_distance = 2131299606;

    public static final int tv_vehicle_list_item_name = 2131299607;

    public static final int tv_vehicle_list_item_status = 2131299608;

    public static final int tv_vehicle_list_item_vin_id = 2131299609;

    public static final int tv_vehicle_list_item_wifi_status = 2131299610;

    public static final int v_vehicle_battery_status_single_body = 2131299697;

    public static final int vehicle_code_tv = 2131299701;

    public static final int vehicle_image_iv = 2131299702;

    public static final int vehicle_is_online_tv = 2131299703;

    public static final int vehicle_speed_zero_tv = 2131299704;

    public static final int vehicle_vin_id_tv = 2131299705;

    public static final int video_loading_view_ll = 2131299708;

    public static final int view_vehicle_list_item_battery_progress_background = 2131299741;

    public static final int view_vehicle_list_item_battery_progress_foreground = 2131299742;

    public static final int view_vehicle_list_item_battery_status = 2131299743;

    public static final int web_view = 2131299761;

    public static final int wifi_iv = 2131299765;

    public static final int wifi_ll = 2131299766;

    public static final int wifi_strength_tv = 2131299767;

    private id() {}
  }

  public static final class layout {
    public static final int activity_cellular = 2131492924;

    public static final int activity_cellular_demo = 2131492925;

    public static final int activity_md_play = 2131492967;

    public static final int activity_md_transparent_view = 2131492968;

    public static final int activity_rtp_drive = 2131493011;

    public static final int activity_scan_kit = 2131493018;

    public static final int activity_vehicle_detail = 2131493049;

    public static final int activity_vehicle_list = 2131493050;

    public static final int activity_video_monitoring = 2131493051;

    public static final int activity_webview_h5 = 2131493055;

    public static final int battery_confirm_dialog = 2131493071;

    public static final int cage_control_dialog = 2131493076;

    public static final int confirm_dialog = 2131493083;

    public static final int dialog_bottom_map_navi = 2131493129;

    public static final int dialog_bottom_power_sure_vehicle = 2131493130;

    public static final int dialog_bottom_search_end = 2131493131;

    public static final int dialog_bottom_select_md = 2131493132;

    public static final int dialog_bottom_switch_off_vehicle = 2131493133;

    public static final int dialog_bottom_switch_on_vehicle = 2131493134;

    public static final int dialog_disconnect_layout = 2131493140;

    public static final int dialog_loading_layout = 2131493150;

    public static final int dialog_loading_with_title = 2131493151;

    public static final int dialog_open_md = 2131493156;

    public static final int layout_bottom_case = 2131493398;

    public static final int layout_switch_vehicle_item = 2131493418;

    public static final int layout_top_case = 2131493444;

    public static final int layout_vehicle_list_item = 2131493445;

    public static final int layout_vehicle_list_loading_more = 2131493446;

    public static final int map_bubble = 2131493454;

    public static final int marker_vehicle = 2131493455;

    public static final int open_back_side_door_view_item = 2131493545;

    public static final int open_battery_door_view_item = 2131493546;

    public static final int open_roof_side_door_view_dialog = 2131493547;

    public static final int open_roof_side_door_view_item = 2131493548;

    public static final int sub_layout_loading = 2131493602;

    public static final int sub_top_bar = 2131493603;

    public static final int view_vehicle_battery_status_dual = 2131493814;

    public static final int view_vehicle_battery_status_single = 2131493815;

    private layout() {}
  }

  public static final class mipmap {
    public static final int back_icon_black = 2131689477;

    public static final int cage_control_icon = 2131689509;

    public static final int clear_icon = 2131689512;

    public static final int close = 2131689513;

    public static final int guides = 2131689526;

    public static final int icon_back_circle_white = 2131689642;

    public static final int icon_back_neardrive = 2131689643;

    public static final int icon_back_view = 2131689645;

    public static final int icon_battery_back_high = 2131689647;

    public static final int icon_battery_back_low = 2131689648;

    public static final int icon_battery_back_medium = 2131689649;

    public static final int icon_battery_body_high = 2131689650;

    public static final int icon_battery_body_low = 2131689651;

    public static final int icon_battery_body_medium = 2131689652;

    public static final int icon_battery_front_high = 2131689653;

    public static final int icon_battery_front_low = 2131689654;

    public static final int icon_battery_front_medium = 2131689655;

    public static final int icon_battery_pin_high = 2131689656;

    public static final int icon_battery_pin_low = 2131689657;

    public static final int icon_battery_pin_medium = 2131689658;

    public static final int icon_battery_unused_back = 2131689659;

    public static final int icon_battery_unused_front = 2131689660;

    public static final int icon_battery_use_back = 2131689661;

    public static final int icon_battery_use_front = 2131689662;

    public static final int icon_check_failure = 2131689684;

    public static final int icon_check_success = 2131689687;

    public static final int icon_close_cage = 2131689694;

    public static final int icon_close_vehicle_online = 2131689695;

    public static final int icon_current_location = 2131689701;

    public static final int icon_go_vehicle = 2131689716;

    public static final int icon_interact = 2131689721;

    public static final int icon_left_view = 2131689735;

    public static final int icon_light = 2131689736;

    public static final int icon_loading = 2131689737;

    public static final int icon_monitor_failure = 2131689740;

    public static final int icon_open_cage = 2131689754;

    public static final int icon_open_vehicle_online = 2131689755;

    public static final int icon_rectangle = 2131689773;

    public static final int icon_right_view = 2131689778;

    public static final int icon_speed = 2131689803;

    public static final int icon_stop_cage = 2131689804;

    public static final int icon_switch_vehicle_cancel = 2131689805;

    public static final int icon_triangle = 2131689836;

    public static final int icon_vehicle_list_location = 2131689842;

    public static final int icon_waning = 2131689847;

    public static final int icon_weatherglass = 2131689848;

    public static final int icon_wifi_status_bad = 2131689849;

    public static final int icon_wifi_status_disconnected = 2131689850;

    public static final int icon_wifi_status_fine = 2131689851;

    public static final int icon_wifi_status_good = 2131689852;

    public static final int icon_wifi_status_normal = 2131689853;

    public static final int image_vehicle_list_item_bg = 2131689859;

    public static final int img_game_back = 2131689861;

    public static final int img_game_back_press = 2131689862;

    public static final int img_game_gogo = 2131689863;

    public static final int img_game_gogo_press = 2131689864;

    public static final int img_game_left = 2131689865;

    public static final int img_game_left_press = 2131689866;

    public static final int img_game_right = 2131689867;

    public static final int img_game_right_press = 2131689868;

    public static final int img_guide_off = 2131689869;

    public static final int img_guide_on = 2131689870;

    public static final int img_location = 2131689871;

    public static final int img_md_aeb_off = 2131689872;

    public static final int img_md_aeb_on = 2131689873;

    public static final int img_md_close = 2131689874;

    public static final int img_shutdown_vehicle = 2131689875;

    public static final int img_station_common = 2131689876;

    public static final int img_vehicle_20c = 2131689877;

    public static final int img_vehicle_29c = 2131689878;

    public static final int img_vehicle_36c = 2131689879;

    public static final int img_vehicle_a = 2131689880;

    public static final int img_vehicle_cage = 2131689881;

    public static final int img_vehicle_d = 2131689882;

    public static final int img_vehicle_e = 2131689883;

    public static final int img_vehicle_f = 2131689884;

    public static final int img_vehicle_g = 2131689885;

    public static final int img_vehicle_other = 2131689886;

    public static final int img_vehicle_s_x3 = 2131689887;

    public static final int img_vehicle_s_x3p = 2131689888;

    public static final int img_vehicle_single = 2131689889;

    public static final int img_vehicle_u = 2131689890;

    public static final int img_vehicle_x3h = 2131689891;

    public static final int img_vehicle_x3max = 2131689892;

    public static final int img_vehicle_x3ph = 2131689893;

    public static final int img_vehicle_x3r = 2131689894;

    public static final int img_vehicle_x3r_c = 2131689895;

    public static final int img_vehicle_x3r_h = 2131689896;

    public static final int img_vehicle_x6 = 2131689897;

    public static final int img_vehicle_x6_large_box = 2131689898;

    public static final int monitor_icon = 2131689903;

    public static final int move_the_car_icon = 2131689906;

    public static final int mivabex_text_near_drive = 2131689909;

    public static final int no_data = 2131689910;

    public static final int no_data_placeholder = 2131689911;

    public static final int open_battery_icon = 2131689912;

    public static final int open_cabinet_icon = 2131689913;

    public static final int remote_control_icon = 2131689926;

    public static final int task_record_icon = 2131689943;

    public static final int texture_green = 2131689944;

    public static final int vehicle_placeholder = 2131689956;

    public static final int vehicle_power_on = 2131689957;

    public static final int x3_grid_30 = 2131689964;

    public static final int x3_hot_cool = 2131689965;

    public static final int x3_ice_cream = 2131689966;

    public static final int x3_large_container = 2131689967;

    public static final int x3_security = 2131689968;

    public static final int x3max_g = 2131689969;

    public static final int x3p_1door_large = 2131689970;

    public static final int x3p_3door_large = 2131689971;

    public static final int x3p_3door_standard = 2131689972;

    public static final int x3p_cage_vehicle = 2131689973;

    public static final int x3p_grid_29 = 2131689974;

    public static final int x3p_ice_cream = 2131689975;

    public static final int x3p_l = 2131689976;

    public static final int x3p_security = 2131689977;

    public static final int x3r_1door_large = 2131689978;

    public static final int x3r_c = 2131689979;

    public static final int x3r_g = 2131689980;

    public static final int x3r_h = 2131689981;

    public static final int x6_large_box = 2131689982;

    public static final int x6new_25_j = 2131689983;

    public static final int x6new_25_l = 2131689984;

    public static final int x8_large_container = 2131689985;

    private mipmap() {}
  }

  public static final class string {
    public static final int amap_map_name = 2131886123;

    public static final int baidu_map_name = 2131886138;

    public static final int cage_close = 2131886160;

    public static final int cage_control = 2131886161;

    public static final int cage_control_tips = 2131886162;

    public static final int cage_open = 2131886163;

    public static final int cage_stop = 2131886164;

    public static final int cancel = 2131886169;

    public static final int cancel_task = 2131886172;

    public static final int choose_battery_door = 2131886181;

    public static final int choose_cabinet_door = 2131886182;

    public static final int confirm = 2131886189;

    public static final int exit_count_down = 2131886266;

    public static final int hint_msg_error_load = 2131886328;

    public static final int md_type_ble = 2131886414;

    public static final int md_type_net = 2131886415;

    public static final int no_data = 2131886497;

    public static final int opening_door = 2131886516;

    public static final int start_task = 2131887070;

    public static final int text_hint_ble_md = 2131887104;

    public static final int text_hint_guide_md = 2131887105;

    public static final int tips = 2131887148;

    private string() {}
  }

  public static final class style {
    public static final int BottomDialog = 2131951912;

    public static final int BottomDialog_AnimationStyle = 2131951913;

    public static final int BottomInAndOutStyle = 2131951914;

    public static final int Dialog = 2131951926;

    public static final int FullScreenTheme = 2131951942;

    public static final int TransparentTheme = 2131952444;

    private style() {}
  }

  public static final class styleable {
    public static final int[] ExpandableLayout = {
      16842948, 0x7f0402e4, 0x7f0402e5, 0x7f0402e6
    };

    public static final int ExpandableLayout_android_orientation = 0;

    public static final int ExpandableLayout_el_duration = 1;

    public static final int ExpandableLayout_el_expanded = 2;

    public static final int ExpandableLayout_el_parallax = 3;

    private styleable() {}
  }
}
