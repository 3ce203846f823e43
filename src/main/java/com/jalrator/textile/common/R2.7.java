package com.jalrator.textile.common;

// Dimension resource IDs for dp-sized values.
public final class R2 {
	/**
	 * Every field is a compile-time constant, so Java copies the number into each class that reads
	 * it. Changing a value here has no effect on a caller until that caller is recompiled. A stale
	 * caller keeps the old number and may then point at a different dimension. The number is an
	 * identifier, not a size: dp_35 holds 3641, not 35.
	 */
	public static final class dimen {
		/**
		 * Values follow the sorted order of the names, not the order of declaration or the numeric
		 * size in the name. The underscore sorts after every digit, so dp_3_5 comes after dp_399
		 * (3695) and before dp_4 (3697), which gives it 3696. These first five fields are declared
		 * out of place, but their values still fit that sorted sequence.
		 */
		public static final int dp_3_5=3696;
		/**
		 * Same rule: dp_4_5 falls after dp_499 (3807) and before dp_5 (3809), so it holds 3808.
		 * Moving this line changes nothing; changing the number breaks the sequence and can
		 * collide with a neighbour.
		 */
		public static final int dp_4_5=3808;
		/**
		 * dp_7_5 sits after dp_799 (4141) and before dp_8 (4143), hence 4142. There is no dp_5_5
		 * or dp_6_5, so dp_599 (3919) is followed directly by dp_6 (3920).
		 */
		public static final int dp_7_5=4142;
		/**
		 * dp_860 and dp_861 sort after dp_86 (4210), which is declared at the very end. That makes
		 * them the last two values, 4211 and 4212.
		 */
		public static final int dp_860=4211;
		public static final int dp_861=4212;
		/**
		 * From 3631 up to 4212 the values form one unbroken run, and no two fields share a number.
		 * Any new name would sort between two existing names whose values are already adjacent. It
		 * could only be added by shifting every later value by one, and every class that reads
		 * those values would then need recompiling.
		 */
		public static final int dp_340=3631;
		public static final int dp_341=3632;
		public static final int dp_342=3633;
		public static final int dp_343=3634;
		public static final int dp_344=3635;
		public static final int dp_345=3636;
		public static final int dp_346=3637;
		public static final int dp_347=3638;
		public static final int dp_348=3639;
		public static final int dp_349=3640;

		/**
		 * A two-digit name sorts right after its three-digit siblings that share its prefix. dp_35
		 * follows dp_349 (3640) with 3641, and dp_350 follows with 3642. This pattern repeats for
		 * every prefix below.
		 */
		public static final int dp_35=3641;
		public static final int dp_350=3642;
		public static final int dp_351=3643;
		public static final int dp_352=3644;
		public static final int dp_353=3645;
		public static final int dp_354=3646;
		public static final int dp_355=3647;
		public static final int dp_356=3648;
		public static final int dp_357=3649;
		public static final int dp_358=3650;
		public static final int dp_359=3651;

		public static final int dp_36=3652;
		public static final int dp_360=3653;
		public static final int dp_361=3654;
		public static final int dp_362=3655;
		public static final int dp_363=3656;
		public static final int dp_364=3657;
		public static final int dp_365=3658;
		public static final int dp_366=3659;
		public static final int dp_367=3660;
		public static final int dp_368=3661;
		public static final int dp_369=3662;

		public static final int dp_37=3663;
		public static final int dp_370=3664;
		public static final int dp_371=3665;
		public static final int dp_372=3666;
		public static final int dp_373=3667;
		public static final int dp_374=3668;
		public static final int dp_375=3669;
		public static final int dp_376=3670;
		public static final int dp_377=3671;
		public static final int dp_378=3672;
		public static final int dp_379=3673;

		public static final int dp_38=3674;
		public static final int dp_380=3675;
		public static final int dp_381=3676;
		public static final int dp_382=3677;
		public static final int dp_383=3678;
		public static final int dp_384=3679;
		public static final int dp_385=3680;
		public static final int dp_386=3681;
		public static final int dp_387=3682;
		public static final int dp_388=3683;
		public static final int dp_389=3684;

		public static final int dp_39=3685;
		public static final int dp_390=3686;
		public static final int dp_391=3687;
		public static final int dp_392=3688;
		public static final int dp_393=3689;
		public static final int dp_394=3690;
		public static final int dp_395=3691;
		public static final int dp_396=3692;
		public static final int dp_397=3693;
		public static final int dp_398=3694;
		public static final int dp_399=3695;

		/**
		 * A one-digit name opens its group, sorting before the two- and three-digit names that
		 * start with the same digit. dp_4 (3697) precedes dp_40 (3698) and dp_400 (3699). dp_5,
		 * dp_6, dp_7 and dp_8 follow the same pattern.
		 */
		public static final int dp_4=3697;
		public static final int dp_40=3698;
		public static final int dp_400=3699;
		public static final int dp_401=3700;
		public static final int dp_402=3701;
		public static final int dp_403=3702;
		public static final int dp_404=3703;
		public static final int dp_405=3704;
		public static final int dp_406=3705;
		public static final int dp_407=3706;
		public static final int dp_408=3707;
		public static final int dp_409=3708;

		public static final int dp_41=3709;
		public static final int dp_410=3710;
		public static final int dp_411=3711;
		public static final int dp_412=3712;
		public static final int dp_413=3713;
		public static final int dp_414=3714;
		public static final int dp_415=3715;
		public static final int dp_416=3716;
		public static final int dp_417=3717;
		public static final int dp_418=3718;
		public static final int dp_419=3719;

		public static final int dp_42=3720;
		public static final int dp_420=3721;
		public static final int dp_421=3722;
		public static final int dp_422=3723;
		public static final int dp_423=3724;
		public static final int dp_424=3725;
		public static final int dp_425=3726;
		public static final int dp_426=3727;
		public static final int dp_427=3728;
		public static final int dp_428=3729;
		public static final int dp_429=3730;

		public static final int dp_43=3731;
		public static final int dp_430=3732;
		public static final int dp_431=3733;
		public static final int dp_432=3734;
		public static final int dp_433=3735;
		public static final int dp_434=3736;
		public static final int dp_435=3737;
		public static final int dp_436=3738;
		public static final int dp_437=3739;
		public static final int dp_438=3740;
		public static final int dp_439=3741;

		public static final int dp_44=3742;
		public static final int dp_440=3743;
		public static final int dp_441=3744;
		public static final int dp_442=3745;
		public static final int dp_443=3746;
		public static final int dp_444=3747;
		public static final int dp_445=3748;
		public static final int dp_446=3749;
		public static final int dp_447=3750;
		public static final int dp_448=3751;
		public static final int dp_449=3752;

		public static final int dp_45=3753;
		public static final int dp_450=3754;
		public static final int dp_451=3755;
		public static final int dp_452=3756;
		public static final int dp_453=3757;
		public static final int dp_454=3758;
		public static final int dp_455=3759;
		public static final int dp_456=3760;
		public static final int dp_457=3761;
		public static final int dp_458=3762;
		public static final int dp_459=3763;

		public static final int dp_46=3764;
		public static final int dp_460=3765;
		public static final int dp_461=3766;
		public static final int dp_462=3767;
		public static final int dp_463=3768;
		public static final int dp_464=3769;
		public static final int dp_465=3770;
		public static final int dp_466=3771;
		public static final int dp_467=3772;
		public static final int dp_468=3773;
		public static final int dp_469=3774;

		public static final int dp_47=3775;
		public static final int dp_470=3776;
		public static final int dp_471=3777;
		public static final int dp_472=3778;
		public static final int dp_473=3779;
		public static final int dp_474=3780;
		public static final int dp_475=3781;
		public static final int dp_476=3782;
		public static final int dp_477=3783;
		public static final int dp_478=3784;
		public static final int dp_479=3785;

		public static final int dp_48=3786;
		public static final int dp_480=3787;
		public static final int dp_481=3788;
		public static final int dp_482=3789;
		public static final int dp_483=3790;
		public static final int dp_484=3791;
		public static final int dp_485=3792;
		public static final int dp_486=3793;
		public static final int dp_487=3794;
		public static final int dp_488=3795;
		public static final int dp_489=3796;

		public static final int dp_49=3797;
		public static final int dp_490=3798;
		public static final int dp_491=3799;
		public static final int dp_492=3800;
		public static final int dp_493=3801;
		public static final int dp_494=3802;
		public static final int dp_495=3803;
		public static final int dp_496=3804;
		public static final int dp_497=3805;
		public static final int dp_498=3806;
		public static final int dp_499=3807;

		/**
		 * Each group of one hundred three-digit names plus its one-digit and two-digit heads takes
		 * a contiguous block. For the 5 group that is dp_5 at 3809 through dp_599 at 3919, which
		 * is 111 values (1 + 10 + 100).
		 */
		public static final int dp_5=3809;
		public static final int dp_50=3810;
		public static final int dp_500=3811;
		public static final int dp_501=3812;
		public static final int dp_502=3813;
		public static final int dp_503=3814;
		public static final int dp_504=3815;
		public static final int dp_505=3816;
		public static final int dp_506=3817;
		public static final int dp_507=3818;
		public static final int dp_508=3819;
		public static final int dp_509=3820;

		public static final int dp_51=3821;
		public static final int dp_510=3822;
		public static final int dp_511=3823;
		public static final int dp_512=3824;
		public static final int dp_513=3825;
		public static final int dp_514=3826;
		public static final int dp_515=3827;
		public static final int dp_516=3828;
		public static final int dp_517=3829;
		public static final int dp_518=3830;
		public static final int dp_519=3831;

		public static final int dp_52=3832;
		public static final int dp_520=3833;
		public static final int dp_521=3834;
		public static final int dp_522=3835;
		public static final int dp_523=3836;
		public static final int dp_524=3837;
		public static final int dp_525=3838;
		public static final int dp_526=3839;
		public static final int dp_527=3840;
		public static final int dp_528=3841;
		public static final int dp_529=3842;

		public static final int dp_53=3843;
		public static final int dp_530=3844;
		public static final int dp_531=3845;
		public static final int dp_532=3846;
		public static final int dp_533=3847;
		public static final int dp_534=3848;
		public static final int dp_535=3849;
		public static final int dp_536=3850;
		public static final int dp_537=3851;
		public static final int dp_538=3852;
		public static final int dp_539=3853;

		public static final int dp_54=3854;
		public static final int dp_540=3855;
		public static final int dp_541=3856;
		public static final int dp_542=3857;
		public static final int dp_543=3858;
		public static final int dp_544=3859;
		public static final int dp_545=3860;
		public static final int dp_546=3861;
		public static final int dp_547=3862;
		public static final int dp_548=3863;
		public static final int dp_549=3864;

		public static final int dp_55=3865;
		public static final int dp_550=3866;
		public static final int dp_551=3867;
		public static final int dp_552=3868;
		public static final int dp_553=3869;
		public static final int dp_554=3870;
		public static final int dp_555=3871;
		public static final int dp_556=3872;
		public static final int dp_557=3873;
		public static final int dp_558=3874;
		public static final int dp_559=3875;

		public static final int dp_56=3876;
		public static final int dp_560=3877;
		public static final int dp_561=3878;
		public static final int dp_562=3879;
		public static final int dp_563=3880;
		public static final int dp_564=3881;
		public static final int dp_565=3882;
		public static final int dp_566=3883;
		public static final int dp_567=3884;
		public static final int dp_568=3885;
		public static final int dp_569=3886;

		public static final int dp_57=3887;
		public static final int dp_570=3888;
		public static final int dp_571=3889;
		public static final int dp_572=3890;
		public static final int dp_573=3891;
		public static final int dp_574=3892;
		public static final int dp_575=3893;
		public static final int dp_576=3894;
		public static final int dp_577=3895;
		public static final int dp_578=3896;
		public static final int dp_579=3897;

		public static final int dp_58=3898;
		public static final int dp_580=3899;
		public static final int dp_581=3900;
		public static final int dp_582=3901;
		public static final int dp_583=3902;
		public static final int dp_584=3903;
		public static final int dp_585=3904;
		public static final int dp_586=3905;
		public static final int dp_587=3906;
		public static final int dp_588=3907;
		public static final int dp_589=3908;

		public static final int dp_59=3909;
		public static final int dp_590=3910;
		public static final int dp_591=3911;
		public static final int dp_592=3912;
		public static final int dp_593=3913;
		public static final int dp_594=3914;
		public static final int dp_595=3915;
		public static final int dp_596=3916;
		public static final int dp_597=3917;
		public static final int dp_598=3918;
		public static final int dp_599=3919;

		public static final int dp_6=3920;
		public static final int dp_60=3921;
		public static final int dp_600=3922;
		public static final int dp_601=3923;
		public static final int dp_602=3924;
		public static final int dp_603=3925;
		public static final int dp_604=3926;
		public static final int dp_605=3927;
		public static final int dp_606=3928;
		public static final int dp_607=3929;
		public static final int dp_608=3930;
		public static final int dp_609=3931;

		public static final int dp_61=3932;
		public static final int dp_610=3933;
		public static final int dp_611=3934;
		public static final int dp_612=3935;
		public static final int dp_613=3936;
		public static final int dp_614=3937;
		public static final int dp_615=3938;
		public static final int dp_616=3939;
		public static final int dp_617=3940;
		public static final int dp_618=3941;
		public static final int dp_619=3942;

		public static final int dp_62=3943;
		public static final int dp_620=3944;
		public static final int dp_621=3945;
		public static final int dp_622=3946;
		public static final int dp_623=3947;
		public static final int dp_624=3948;
		public static final int dp_625=3949;
		public static final int dp_626=3950;
		public static final int dp_627=3951;
		public static final int dp_628=3952;
		public static final int dp_629=3953;

		public static final int dp_63=3954;
		public static final int dp_630=3955;
		public static final int dp_631=3956;
		public static final int dp_632=3957;
		public static final int dp_633=3958;
		public static final int dp_634=3959;
		public static final int dp_635=3960;
		public static final int dp_636=3961;
		public static final int dp_637=3962;
		public static final int dp_638=3963;
		public static final int dp_639=3964;

		public static final int dp_64=3965;
		public static final int dp_640=3966;
		public static final int dp_641=3967;
		public static final int dp_642=3968;
		public static final int dp_643=3969;
		public static final int dp_644=3970;
		public static final int dp_645=3971;
		public static final int dp_646=3972;
		public static final int dp_647=3973;
		public static final int dp_648=3974;
		public static final int dp_649=3975;

		public static final int dp_65=3976;
		public static final int dp_650=3977;
		public static final int dp_651=3978;
		public static final int dp_652=3979;
		public static final int dp_653=3980;
		public static final int dp_654=3981;
		public static final int dp_655=3982;
		public static final int dp_656=3983;
		public static final int dp_657=3984;
		public static final int dp_658=3985;
		public static final int dp_659=3986;

		public static final int dp_66=3987;
		public static final int dp_660=3988;
		public static final int dp_661=3989;
		public static final int dp_662=3990;
		public static final int dp_663=3991;
		public static final int dp_664=3992;
		public static final int dp_665=3993;
		public static final int dp_666=3994;
		public static final int dp_667=3995;
		public static final int dp_668=3996;
		public static final int dp_669=3997;

		public static final int dp_67=3998;
		public static final int dp_670=3999;
		public static final int dp_671=4000;
		public static final int dp_672=4001;
		public static final int dp_673=4002;
		public static final int dp_674=4003;
		public static final int dp_675=4004;
		public static final int dp_676=4005;
		public static final int dp_677=4006;
		public static final int dp_678=4007;
		public static final int dp_679=4008;

		public static final int dp_68=4009;
		public static final int dp_680=4010;
		public static final int dp_681=4011;
		public static final int dp_682=4012;
		public static final int dp_683=4013;
		public static final int dp_684=4014;
		public static final int dp_685=4015;
		public static final int dp_686=4016;
		public static final int dp_687=4017;
		public static final int dp_688=4018;
		public static final int dp_689=4019;

		public static final int dp_69=4020;
		public static final int dp_690=4021;
		public static final int dp_691=4022;
		public static final int dp_692=4023;
		public static final int dp_693=4024;
		public static final int dp_694=4025;
		public static final int dp_695=4026;
		public static final int dp_696=4027;
		public static final int dp_697=4028;
		public static final int dp_698=4029;
		public static final int dp_699=4030;

		public static final int dp_7=4031;
		public static final int dp_70=4032;
		public static final int dp_700=4033;
		public static final int dp_701=4034;
		public static final int dp_702=4035;
		public static final int dp_703=4036;
		public static final int dp_704=4037;
		public static final int dp_705=4038;
		public static final int dp_706=4039;
		public static final int dp_707=4040;
		public static final int dp_708=4041;
		public static final int dp_709=4042;

		public static final int dp_71=4043;
		public static final int dp_710=4044;
		public static final int dp_711=4045;
		public static final int dp_712=4046;
		public static final int dp_713=4047;
		public static final int dp_714=4048;
		public static final int dp_715=4049;
		public static final int dp_716=4050;
		public static final int dp_717=4051;
		public static final int dp_718=4052;
		public static final int dp_719=4053;

		public static final int dp_72=4054;
		public static final int dp_720=4055;
		public static final int dp_721=4056;
		public static final int dp_722=4057;
		public static final int dp_723=4058;
		public static final int dp_724=4059;
		public static final int dp_725=4060;
		public static final int dp_726=4061;
		public static final int dp_727=4062;
		public static final int dp_728=4063;
		public static final int dp_729=4064;

		public static final int dp_73=4065;
		public static final int dp_730=4066;
		public static final int dp_731=4067;
		public static final int dp_732=4068;
		public static final int dp_733=4069;
		public static final int dp_734=4070;
		public static final int dp_735=4071;
		public static final int dp_736=4072;
		public static final int dp_737=4073;
		public static final int dp_738=4074;
		public static final int dp_739=4075;

		public static final int dp_74=4076;
		public static final int dp_740=4077;
		public static final int dp_741=4078;
		public static final int dp_742=4079;
		public static final int dp_743=4080;
		public static final int dp_744=4081;
		public static final int dp_745=4082;
		public static final int dp_746=4083;
		public static final int dp_747=4084;
		public static final int dp_748=4085;
		public static final int dp_749=4086;

		public static final int dp_75=4087;
		public static final int dp_750=4088;
		public static final int dp_751=4089;
		public static final int dp_752=4090;
		public static final int dp_753=4091;
		public static final int dp_754=4092;
		public static final int dp_755=4093;
		public static final int dp_756=4094;
		public static final int dp_757=4095;
		public static final int dp_758=4096;
		public static final int dp_759=4097;

		public static final int dp_76=4098;
		public static final int dp_760=4099;
		public static final int dp_761=4100;
		public static final int dp_762=4101;
		public static final int dp_763=4102;
		public static final int dp_764=4103;
		public static final int dp_765=4104;
		public static final int dp_766=4105;
		public static final int dp_767=4106;
		public static final int dp_768=4107;
		public static final int dp_769=4108;

		public static final int dp_77=4109;
		public static final int dp_770=4110;
		public static final int dp_771=4111;
		public static final int dp_772=4112;
		public static final int dp_773=4113;
		public static final int dp_774=4114;
		public static final int dp_775=4115;
		public static final int dp_776=4116;
		public static final int dp_777=4117;
		public static final int dp_778=4118;
		public static final int dp_779=4119;

		public static final int dp_78=4120;
		public static final int dp_780=4121;
		public static final int dp_781=4122;
		public static final int dp_782=4123;
		public static final int dp_783=4124;
		public static final int dp_784=4125;
		public static final int dp_785=4126;
		public static final int dp_786=4127;
		public static final int dp_787=4128;
		public static final int dp_788=4129;
		public static final int dp_789=4130;

		public static final int dp_79=4131;
		public static final int dp_790=4132;
		public static final int dp_791=4133;
		public static final int dp_792=4134;
		public static final int dp_793=4135;
		public static final int dp_794=4136;
		public static final int dp_795=4137;
		public static final int dp_796=4138;
		public static final int dp_797=4139;
		public static final int dp_798=4140;
		public static final int dp_799=4141;

		public static final int dp_8=4143;
		public static final int dp_80=4144;
		public static final int dp_800=4145;
		public static final int dp_801=4146;
		public static final int dp_802=4147;
		public static final int dp_803=4148;
		public static final int dp_804=4149;
		public static final int dp_805=4150;
		public static final int dp_806=4151;
		public static final int dp_807=4152;
		public static final int dp_808=4153;
		public static final int dp_809=4154;

		public static final int dp_81=4155;
		public static final int dp_810=4156;
		public static final int dp_811=4157;
		public static final int dp_812=4158;
		public static final int dp_813=4159;
		public static final int dp_814=4160;
		public static final int dp_815=4161;
		public static final int dp_816=4162;
		public static final int dp_817=4163;
		public static final int dp_818=4164;
		public static final int dp_819=4165;

		public static final int dp_82=4166;
		public static final int dp_820=4167;
		public static final int dp_821=4168;
		public static final int dp_822=4169;
		public static final int dp_823=4170;
		public static final int dp_824=4171;
		public static final int dp_825=4172;
		public static final int dp_826=4173;
		public static final int dp_827=4174;
		public static final int dp_828=4175;
		public static final int dp_829=4176;

		public static final int dp_83=4177;
		public static final int dp_830=4178;
		public static final int dp_831=4179;
		public static final int dp_832=4180;
		public static final int dp_833=4181;
		public static final int dp_834=4182;
		public static final int dp_835=4183;
		public static final int dp_836=4184;
		public static final int dp_837=4185;
		public static final int dp_838=4186;
		public static final int dp_839=4187;

		public static final int dp_84=4188;
		public static final int dp_840=4189;
		public static final int dp_841=4190;
		public static final int dp_842=4191;
		public static final int dp_843=4192;
		public static final int dp_844=4193;
		public static final int dp_845=4194;
		public static final int dp_846=4195;
		public static final int dp_847=4196;
		public static final int dp_848=4197;
		public static final int dp_849=4198;

		public static final int dp_85=4199;
		public static final int dp_850=4200;
		public static final int dp_851=4201;
		public static final int dp_852=4202;
		public static final int dp_853=4203;
		public static final int dp_854=4204;
		public static final int dp_855=4205;
		public static final int dp_856=4206;
		public static final int dp_857=4207;
		public static final int dp_858=4208;
		public static final int dp_859=4209;

		/**
		 * dp_86 closes the shown two-digit names and precedes dp_860 and dp_861, which are
		 * declared at the top. A lookup by value must therefore not assume that the last declared
		 * field holds the largest number.
		 */
		public static final int dp_86=4210;

	}
}
