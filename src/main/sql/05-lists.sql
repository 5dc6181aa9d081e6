-- Made-up sample lists, banners and the built-in notifications. Images are placeholder assets.

INSERT INTO t_addvertisement VALUES
 (1, 1, 0, 'banner_1.png', '1', 'banner/banner_1.png', 'banner/banner_1.png', 'banner/banner_1.png', 'banner/banner_1.png', ''),
 (2, 2, 0, 'banner_2.png', '1', 'banner/banner_2.png', 'banner/banner_2.png', 'banner/banner_2.png', 'banner/banner_2.png', ''),
 (3, 1, 1, 'feverol.png', '2', 'banner/banner_1.png', 'banner/banner_1.png', 'banner/banner_1.png', 'banner/banner_1.png', ''),
 (4, 3, 3, 'amoxon.png', '2', 'banner/banner_2.png', 'banner/banner_2.png', 'banner/banner_2.png', 'banner/banner_2.png', ''),
 (5, 1, 0, 'home_1.png', '3', 'banner/banner_1.png', 'banner/banner_1.png', 'banner/banner_1.png', 'banner/banner_1.png', ''),
 (6, 2, 0, 'home_2.png', '3', 'banner/banner_2.png', 'banner/banner_2.png', 'banner/banner_2.png', 'banner/banner_2.png', '');

INSERT INTO t_add_banner VALUES ('banner/banner_1.png'), ('banner/banner_2.png');

INSERT INTO t_sponsor_banner VALUES
 (1, 1, 1, 'banner/banner_1.png'), (2, 2, 2, '0'), (3, 3, 3, 'banner/banner_2.png'), (4, 4, 1, '0');

INSERT INTO image VALUES (1, 'banner_1.png'), (2, 'banner_2.png');

INSERT INTO chart VALUES
 (1, 'Body Mass Index Chart', 'chart/chart_1.png'),
 (2, 'Peak Flow Chart', 'chart/chart_2.png'),
 (3, 'Paediatric Growth Chart', 'chart/chart_1.png');

INSERT INTO district VALUES
 (1, 'Central'), (2, 'Eastfield'), (3, 'Northgate'), (4, 'Southport'), (5, 'Westbrook');

INSERT INTO d_specialty VALUES
 (1, 'Medicine'), (2, 'Cardiology'), (3, 'Paediatrics'), (4, 'Gynaecology & Obstetrics'),
 (5, 'Surgery'), (6, 'Dermatology'), (7, 'Psychiatry'), (8, 'General Practice'), (9, 'Medical Student');

INSERT INTO t_update_log (updated_at) VALUES ('2025-01-15 10:00:00');

INSERT INTO notification_db VALUES
 (1, '1', 'Welcome', 'Welcome to PDM. Drugs, diseases and investigations are available offline.', 0, 0, 0,
  'notification/welcome_image.png', '2019-04-23', 'Go Home', '', 1);
