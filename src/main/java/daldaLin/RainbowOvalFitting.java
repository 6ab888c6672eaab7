package daldaLin;

/**
 * Names a parameter of FwaFlagSplashLogo.FwaFlagLogoSplash; nothing reads it yet.
 */
public class RainbowOvalFitting{
}
